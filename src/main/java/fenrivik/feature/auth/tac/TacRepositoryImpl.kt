/*
 * Keeps the Tac in memory and pushes it to observers. saveTac replaces the value and calls every
 * registered listener, and each listener re-reads getTac into its own subscriber.
 */
package fenrivik.feature.auth.tac

import io.reactivex.Observable
import io.reactivex.disposables.Disposables

class TacRepositoryImpl(private val tacFactory: TacFactory) : TacRepository {

    private var tac: Tac? = null
    private var onTacChangedListeners: List<() -> Unit> = emptyList()

    override fun saveTac(tac: Tac) {
        this.tac = tac
        // The list is replaced on each add or remove, so this loop walks a fixed snapshot.
        onTacChangedListeners.forEach { emit -> emit() }
    }

    /**
     * Before any save, this returns the not-accepted default.
     */
    override fun getTac(): Tac = tac ?: default

    /**
     * A subscriber gets the current value at once, then one value per save, until disposal removes
     * its listener.
     */
    override fun observeTac(): Observable<Tac> = Observable.create<Tac> { emitter ->
        val listener = { emitter.onNext(getTac()) }
        onTacChangedListeners += listener
        emitter.setDisposable(
            Disposables.fromAction { onTacChangedListeners -= listener }
        )
        listener()
    }

    private val default by lazy { tacFactory.createTac(false) }
}
