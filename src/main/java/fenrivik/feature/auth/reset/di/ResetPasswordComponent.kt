/*
 * Exposes the reset-password presenter through its generic event-and-model type, so callers never
 * see the concrete class.
 */
package fenrivik.feature.auth.reset.di

import fenrivik.common.presentation.Presenter
import fenrivik.feature.auth.reset.presentation.ResetPasswordUiEvent
import fenrivik.feature.auth.reset.presentation.ResetPasswordUiModel

interface ResetPasswordComponent {
	fun presenter(): Presenter<ResetPasswordUiEvent, ResetPasswordUiModel>
}
