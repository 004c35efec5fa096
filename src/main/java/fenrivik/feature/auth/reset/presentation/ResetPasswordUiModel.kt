/*
 * States the reset-password view renders: form validity, a delayed validation error, or a server
 * failure.
 */
package fenrivik.feature.auth.reset.presentation

sealed class ResetPasswordUiModel {
	data class Form(val isValid: Boolean) : ResetPasswordUiModel()
	object ValidationError : ResetPasswordUiModel()
	object ServerError : ResetPasswordUiModel()
}
