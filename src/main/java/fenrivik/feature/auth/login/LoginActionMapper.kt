/*
 * Maps each LoginUiEvent to a new Any(), whatever the event holds.
 */
package fenrivik.feature.auth.login

class LoginActionMapper : Function1<LoginUiEvent, Any> {
    override fun invoke(uiEvent: LoginUiEvent): Any {
        return Any()
    }
}
