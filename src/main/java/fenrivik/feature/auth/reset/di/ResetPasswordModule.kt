/*
 * Builds the reset-password presenter from an API client and returns it as the generic presenter
 * type that the component exposes.
 */
package fenrivik.feature.auth.reset.di

import fenrivik.api.ApiClient
import fenrivik.common.presentation.Presenter
import fenrivik.feature.auth.reset.presentation.ResetPasswordPresenter
import fenrivik.feature.auth.reset.presentation.ResetPasswordUiEvent
import fenrivik.feature.auth.reset.presentation.ResetPasswordUiModel

class ResetPasswordModule {
	fun providePresenter(
			api: ApiClient,
	): Presenter<ResetPasswordUiEvent, ResetPasswordUiModel> {
		return ResetPasswordPresenter(api)
	}
}
