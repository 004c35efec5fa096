/*
 * Builds a Tac by passing the accepted flag straight through.
 */
package fenrivik.feature.auth.tac

class TacFactoryImpl : TacFactory {
    override fun createTac(accepted: Boolean): Tac {
        return Tac(accepted)
    }
}
