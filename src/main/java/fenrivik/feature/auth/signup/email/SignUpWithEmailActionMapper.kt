/*
 * Translates each UI event of the email sign-up screen into an action object. The email text,
 * password value and terms-acceptance flag are carried over unchanged.
 */
package fenrivik.feature.auth.signup.email

import fenrivik.feature.auth.emails.interact.SelectEmailAction
import fenrivik.feature.auth.password.interact.SelectPasswordAction
import fenrivik.feature.auth.signup.email.interact.ExecuteSignUpWithEmailAction
import fenrivik.feature.auth.signup.interact.DecideOnAcceptingTacAction

class SignUpWithEmailActionMapper : (SignUpWithEmailUiEvent) -> Any {
    override fun invoke(event: SignUpWithEmailUiEvent): Any {
        // The when has no else branch, so every SignUpWithEmailUiEvent subtype needs a case here;
        // ExecuteSignUp carries no data into its action.
        return when (event) {
            is SignUpWithEmailUiEvent.SetEmail ->
                SelectEmailAction(event.emailText)
            is SignUpWithEmailUiEvent.SetPassword ->
                SelectPasswordAction(event.passwordValue)
            is SignUpWithEmailUiEvent.ExecuteSignUp ->
                ExecuteSignUpWithEmailAction()
            is SignUpWithEmailUiEvent.SetTacAccepted ->
                DecideOnAcceptingTacAction(event.value)
        }

    }
}
