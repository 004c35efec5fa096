/*
 * Stores the current Tac, reads it back, and streams its changes.
 */
package fenrivik.feature.auth.tac

import io.reactivex.Observable

interface TacRepository {

    fun saveTac(tac: Tac)

    fun getTac(): Tac

    fun observeTac(): Observable<Tac>
}
