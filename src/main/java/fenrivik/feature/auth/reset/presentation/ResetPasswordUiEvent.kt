/*
 * Inputs the reset-password presenter accepts, each carrying the email text it acts on.
 */
package fenrivik.feature.auth.reset.presentation

sealed class ResetPasswordUiEvent {
	data class InitialValue(val email: String) : ResetPasswordUiEvent()
	data class EmailChanged(val email: String) : ResetPasswordUiEvent()
	data class Submit(val email: String) : ResetPasswordUiEvent()
}
