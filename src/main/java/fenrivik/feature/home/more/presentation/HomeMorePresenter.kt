/*
 * Drives the "more" screen: it turns UI events into navigation routes or use-case calls and pushes
 * UI models to the attached view. On attach it renders an initial model built from user
 * preferences and five remote-config flags, then starts loading the current currency. Use-case
 * calls run in a coroutine scope created on attach and cancelled on detach, so onAttach must come
 * before any event or public call. Use-case failures are ignored and leave the last rendered model
 * on screen.
 */
package fenrivik.feature.home.more.presentation

import fenrivik.common.presentation.PresenterBase
import fenrivik.common.presentation.Route
import fenrivik.common.presentation.View
import fenrivik.common.usecase.UseCase
import fenrivik.common.usecase.UseCaseResult
import fenrivik.feature.home.more.usecase.GetCurrencyListUseCaseInput
import fenrivik.feature.home.more.usecase.GetCurrencyListUseCaseOutput
import fenrivik.feature.home.more.usecase.GetCurrentCurrencyUseCaseInput
import fenrivik.feature.home.more.usecase.GetCurrentCurrencyUseCaseOutput
import fenrivik.feature.home.more.usecase.LogoutUseCaseInput
import fenrivik.feature.home.more.usecase.LogoutUseCaseOutput
import fenrivik.feature.home.more.usecase.SetCurrentCurrencyUseCaseInput
import fenrivik.feature.home.more.usecase.SetCurrentCurrencyUseCaseOutput
import fenrivik.model.CurrencyModel
import fenrivik.remoteconfig.RemoteConfig
import fenrivik.repository.user.UserPreferences

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class HomeMorePresenter(
    val userPrefs: UserPreferences,
    val logoutUseCase: UseCase<LogoutUseCaseInput, LogoutUseCaseOutput>,
    val remoteConfig: RemoteConfig,
    val getCurrentCurrencyUseCase: UseCase<GetCurrentCurrencyUseCaseInput, GetCurrentCurrencyUseCaseOutput>,
    val getCurrencyListUseCase: UseCase<GetCurrencyListUseCaseInput, GetCurrencyListUseCaseOutput>,
    val setCurrencyListUseCase: UseCase<SetCurrentCurrencyUseCaseInput, SetCurrentCurrencyUseCaseOutput>
) : PresenterBase<HomeMoreUiEvent, HomeMoreUiModel>() {

    /**
     * Set only in onAttach; touching it earlier throws UninitializedPropertyAccessException, so
     * every launching method depends on the presenter being attached first.
     */
    lateinit var scope: CoroutineScope

    override fun onAttach(view: View<HomeMoreUiModel>) {
        super.onAttach(view)
        // A fresh scope on each attach, on the Main dispatcher, so view.render and view.route from
        // coroutines run on the main thread.
        scope = CoroutineScope(Dispatchers.Main)
        // Rendered synchronously; user info is mapped only when userPrefs holds one, otherwise
        // null is passed.
        view.render(
            HomeMoreUiModel.Initial(
                userPrefs.isUserLoggedIn,
                userPrefs.userInfo?.let {
                    UserInfo(
                        it.firstName,
                        it.lastName,
                        it.email
                    )
                },
                remoteConfig.getBoolean("flag_profile_enabled_travellers"),
                remoteConfig.getBoolean("flag_enable_stored_payment_methods_with_3ds"),
                remoteConfig.getBoolean("flag_profile_enabled_addresses"),
                remoteConfig.getBoolean("flag_profile_enabled_notifications"),
                remoteConfig.getBoolean("flag_profile_enabled_chat")
            )
        )
        // Runs after the initial render, so the currency arrives later as a separate
        // ChangedCurrency model.
        getCurrentCurrency()
    }

    override fun onDetach() {
        // Cancelling first stops in-flight use cases before the base class detaches the view.
        scope.cancel()
        super.onDetach()
    }

    /**
     * Most branches only navigate and do nothing when no view is attached; Password forwards the
     * event's email into the reset route.
     */
    override fun onUiEvent(event: HomeMoreUiEvent) {
        when (event) {
            is HomeMoreUiEvent.About -> view?.route(Route.LinkAbout)
            is HomeMoreUiEvent.GetCurrencyList -> onGetCurrencyList()
            is HomeMoreUiEvent.ChangeCurrency -> onChangeCurrency(event.currency)
            is HomeMoreUiEvent.Addresses -> view?.route(Route.Addresses)
            is HomeMoreUiEvent.Chat -> view?.route(Route.SupportChat)
            is HomeMoreUiEvent.FAQ -> view?.route(Route.SupportFAQs)
            is HomeMoreUiEvent.Imprint -> view?.route(Route.LinkImprint)
            is HomeMoreUiEvent.Logout -> logout()
            is HomeMoreUiEvent.Notifications -> view?.route(Route.Notifications)
            is HomeMoreUiEvent.OpenSourceLicenses -> view?.route(Route.OpenSourceLicenses)
            is HomeMoreUiEvent.PaymentMethods -> view?.route(Route.PaymentMethods)
            is HomeMoreUiEvent.Password -> view?.route(Route.AuthResetPassword(event.email))
            is HomeMoreUiEvent.Privacy -> view?.route(Route.LinkPrivacy)
            is HomeMoreUiEvent.Rate -> view?.route(Route.SupportRate)
            is HomeMoreUiEvent.Share -> view?.route(Route.ShareApp)
            is HomeMoreUiEvent.SignIn -> view?.route(Route.AuthLogin)
            is HomeMoreUiEvent.SignUp -> view?.route(Route.AuthSignUp)
            is HomeMoreUiEvent.Support -> view?.route(Route.SupportContact)
            is HomeMoreUiEvent.Travellers -> view?.route(Route.Travellers)
        }
    }

    fun onGetCurrencyList() {
        scope.launch {
            // On failure nothing is rendered, so the view never receives a list.
            when (val result = getCurrencyListUseCase.execute(GetCurrencyListUseCaseInput)) {
                is UseCaseResult.Failure -> Unit
                is UseCaseResult.Success -> view?.render(
                    HomeMoreUiModel.CurrencyList(
                        result.value.currentCurrency,
                        result.value.currencies
                    )
                )
            }
        }
    }

    /**
     * Renders optimistically: also runs as soon as launch returns, and Dispatchers.Main dispatches
     * the body later, so ChangedCurrency(true, model) is shown first. On success the use-case
     * result replaces it. On failure the optimistic model stays.
     */
    fun onChangeCurrency(model: CurrencyModel) {
        scope.launch {
            when (val result = setCurrencyListUseCase.execute(SetCurrentCurrencyUseCaseInput(model))) {
                is UseCaseResult.Failure -> Unit
                is UseCaseResult.Success -> view?.render(
                    HomeMoreUiModel.ChangedCurrency(
                        result.value.isChangeCurrencyEnabled,
                        result.value.currentCurrency
                    )
                )
            }
        }.also { view?.render(HomeMoreUiModel.ChangedCurrency(true, model)) }
    }

    fun logout() {
        scope.launch {
            // The logout result is not inspected; the signed-out model below is rendered whatever
            // the outcome.
            logoutUseCase.execute(LogoutUseCaseInput)
            // Same shape as the attach render, but with logged-in false and no user info, and the
            // flags read again at this moment.
            view?.render(
                HomeMoreUiModel.Initial(
                    false,
                    null,
                    remoteConfig.getBoolean("flag_profile_enabled_travellers"),
                    remoteConfig.getBoolean("flag_enable_stored_payment_methods_with_3ds"),
                    remoteConfig.getBoolean("flag_profile_enabled_addresses"),
                    remoteConfig.getBoolean("flag_profile_enabled_notifications"),
                    remoteConfig.getBoolean("flag_profile_enabled_chat")
                )
            )
        }
    }

    /**
     * Shares the ChangedCurrency model with onChangeCurrency, so the view treats a loaded currency
     * and a changed one the same way.
     */
    fun getCurrentCurrency() {
        scope.launch {
            when (val result = getCurrentCurrencyUseCase.execute(GetCurrentCurrencyUseCaseInput)) {
                is UseCaseResult.Failure -> Unit
                is UseCaseResult.Success -> view?.render(
                    HomeMoreUiModel.ChangedCurrency(
                        result.value.isChangeCurrencyEnabled,
                        result.value.currentCurrency
                    )
                )
            }
        }
    }
}
