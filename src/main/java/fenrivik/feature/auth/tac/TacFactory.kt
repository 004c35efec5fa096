/*
 * Builds Tac values; the repository uses it for its default.
 */
package fenrivik.feature.auth.tac

interface TacFactory {
    fun createTac(accepted: Boolean): Tac
}
