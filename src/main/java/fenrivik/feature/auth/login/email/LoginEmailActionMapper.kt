/*
 * Turns each login email UI event into the action the interactor consumes.
 */
package fenrivik.feature.auth.login.email

import fenrivik.feature.auth.emails.interact.SelectEmailAction
import fenrivik.feature.auth.login.email.interact.ExecuteLoginWithEmailAction
import fenrivik.feature.auth.password.interact.SelectPasswordAction


class LoginEmailActionMapper : Function1<LoginEmailUiEvent, Any> {

    override fun invoke(event: LoginEmailUiEvent): Any {
        // This when has no else, so every LoginEmailUiEvent subtype must map here. ExecuteLogin
        // carries no data and creates a new action on each call.
        return when (event) {
            is LoginEmailUiEvent.SetEmail -> SelectEmailAction(event.emailText)
            is LoginEmailUiEvent.SetPassword -> SelectPasswordAction(event.passwordValue)
            is LoginEmailUiEvent.ExecuteLogin -> ExecuteLoginWithEmailAction()
        }
    }

}
