/*
 * Drives the reset-password screen: it validates the typed email, delays the error message until
 * typing pauses, and submits the address to the API. Its coroutines run on a main-thread scope
 * that exists only between onAttach and onDetach.
 */
package fenrivik.feature.auth.reset.presentation

import android.util.Patterns
import fenrivik.api.ApiClient
import fenrivik.api.ApiResult
import fenrivik.common.presentation.PresenterBase
import fenrivik.common.presentation.Route
import fenrivik.common.presentation.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ResetPasswordPresenter(val api: ApiClient) : PresenterBase<ResetPasswordUiEvent, ResetPasswordUiModel>() {
	companion object {
		/**
		 * Whole-string match against Android's email pattern; an empty string fails.
		 */
		fun validate(email: String) = Patterns.EMAIL_ADDRESS.matcher(email).matches()
	}

	/**
	 * Set in onAttach; handling an event before the first attach throws, because the property is
	 * still uninitialized.
	 */
	private lateinit var scope: CoroutineScope
	private var validationJob: Job? = null
	private var apiJob: Job? = null

	override fun onAttach(view: View<ResetPasswordUiModel>) {
		super.onAttach(view)
		scope = CoroutineScope(Dispatchers.Main)
	}

	override fun onDetach() {
		scope.cancel()
		super.onDetach()
	}

	override fun onUiEvent(event: ResetPasswordUiEvent) {
		when (event) {
			is ResetPasswordUiEvent.InitialValue -> onInitialValue(event.email)
			is ResetPasswordUiEvent.EmailChanged -> onEmailChanged(event.email)
			is ResetPasswordUiEvent.Submit -> onDeleteEmail(event.email)
		}
	}

	fun onInitialValue(email: String) {
		view?.render(ResetPasswordUiModel.Form(validate(email)))
	}

	// An invalid address shows the validation error only after a short pause in typing
	fun onEmailChanged(email: String) {
		// Each keystroke cancels the pending check. Typing "a" and then "ab" within 750 ms renders
		// Form(false) twice but only one ValidationError, after the last pause.
		validationJob?.cancel()
		validationJob = scope.launch {
			val isValid = validate(email)
			view?.render(ResetPasswordUiModel.Form(validate(email)))
			if (isValid) return@launch
			delay(750)
			view?.render(ResetPasswordUiModel.ValidationError)
		}
	}

	fun onDeleteEmail(email: String) {
		apiJob?.cancel()
		apiJob = scope.launch {
			val result = api.deletePassword(email)
			// Read again after the request returns, because the view may be gone by then; in that
			// case the result is dropped.
			val view = view ?: return@launch
			// Success and Error both navigate back; only Exception keeps the screen open and shows
			// ServerError.
			when (result) {
				is ApiResult.Success -> view.route(Route.NavigationBack)
				is ApiResult.Error -> view.route(Route.NavigationBack)
				is ApiResult.Exception -> view.render(ResetPasswordUiModel.ServerError)
			}
		}
	}
}
