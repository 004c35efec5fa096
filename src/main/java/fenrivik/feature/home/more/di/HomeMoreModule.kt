/*
 * Constructs the HomeMorePresenter, the four use cases it depends on and a currency helper,
 * returning each use case under the generic UseCase interface. The graph is built bottom-up.
 * ChangeCurrencyAccessHelper wraps a CurrencyRepository, and the get-current and set-current
 * currency use cases take that repository plus a helper. The presenter then takes the finished use
 * cases. The module holds one Context, which only the logout use case receives. No provider caches
 * its result, so a caller that wants the currency use cases to share one helper or repository must
 * pass the same instances into each call.
 */
package fenrivik.feature.home.more.di

import android.content.Context
import fenrivik.common.presentation.Presenter
import fenrivik.common.usecase.UseCase
import fenrivik.feature.home.more.presentation.HomeMorePresenter
import fenrivik.feature.home.more.presentation.HomeMoreUiEvent
import fenrivik.feature.home.more.presentation.HomeMoreUiModel
import fenrivik.feature.home.more.usecase.GetCurrencyListUseCase
import fenrivik.feature.home.more.usecase.GetCurrencyListUseCaseInput
import fenrivik.feature.home.more.usecase.GetCurrencyListUseCaseOutput
import fenrivik.feature.home.more.usecase.GetCurrentCurrencyUseCase
import fenrivik.feature.home.more.usecase.GetCurrentCurrencyUseCaseInput
import fenrivik.feature.home.more.usecase.GetCurrentCurrencyUseCaseOutput
import fenrivik.feature.home.more.usecase.LogoutUseCase
import fenrivik.feature.home.more.usecase.LogoutUseCaseInput
import fenrivik.feature.home.more.usecase.LogoutUseCaseOutput
import fenrivik.feature.home.more.usecase.SetCurrentCurrencyUseCase
import fenrivik.feature.home.more.usecase.SetCurrentCurrencyUseCaseInput
import fenrivik.feature.home.more.usecase.SetCurrentCurrencyUseCaseOutput
import fenrivik.remoteconfig.RemoteConfig
import fenrivik.repository.currency.ChangeCurrencyAccessHelper
import fenrivik.repository.currency.CurrencyRepository
import fenrivik.repository.state.SessionState
import fenrivik.repository.user.UserPreferences
import fenrivik.tracking.Tracker

/**
 * The context is fixed at construction and reused by every provideLogoutUseCase call.
 */
class HomeMoreModule(val context: Context) {

    /**
     * Passes userPreferences through as userPrefs and the other arguments under their own names.
     * The presenter sees only the UseCase interfaces, so any implementation with matching input
     * and output types can be supplied.
     */
    fun providePresenter(
        userPreferences: UserPreferences,
        logoutUseCase: UseCase<LogoutUseCaseInput, LogoutUseCaseOutput>,
        remoteConfig: RemoteConfig,
        getCurrentCurrencyUseCase: UseCase<GetCurrentCurrencyUseCaseInput, GetCurrentCurrencyUseCaseOutput>,
        getCurrencyListUseCase: UseCase<GetCurrencyListUseCaseInput, GetCurrencyListUseCaseOutput>,
        setCurrencyListUseCase: UseCase<SetCurrentCurrencyUseCaseInput, SetCurrentCurrencyUseCaseOutput>
    ): Presenter<HomeMoreUiEvent, HomeMoreUiModel> = HomeMorePresenter(
        userPrefs = userPreferences,
        logoutUseCase = logoutUseCase,
        remoteConfig = remoteConfig,
        getCurrentCurrencyUseCase = getCurrentCurrencyUseCase,
        getCurrencyListUseCase = getCurrencyListUseCase,
        setCurrencyListUseCase = setCurrencyListUseCase
    )

    /**
     * Logout is the one provider that combines the module's Context with tracking, preferences and
     * session state.
     */
    fun provideLogoutUseCase(
        userPreferences: UserPreferences,
        tracker: Tracker,
        sessionState: SessionState
    ): UseCase<LogoutUseCaseInput, LogoutUseCaseOutput> = LogoutUseCase(
        context = context,
        userPreferences = userPreferences,
        tracker = tracker,
        sessionState = sessionState
    )

    fun provideGetCurrentCurrencyUseCase(
        currencyRepository: CurrencyRepository,
        currencyAccessHelper: ChangeCurrencyAccessHelper
    ): UseCase<GetCurrentCurrencyUseCaseInput, GetCurrentCurrencyUseCaseOutput> =
        GetCurrentCurrencyUseCase(currencyRepository, currencyAccessHelper)

    /**
     * Unlike the getter, setting the current currency also takes SessionState, passed positionally
     * after the repository and helper.
     */
    fun provideSetCurrentCurrencyUseCase(
        currencyRepository: CurrencyRepository,
        currencyAccessHelper: ChangeCurrencyAccessHelper,
        sessionState: SessionState
    ): UseCase<SetCurrentCurrencyUseCaseInput, SetCurrentCurrencyUseCaseOutput> =
        SetCurrentCurrencyUseCase(currencyRepository, currencyAccessHelper, sessionState)

    fun provideGetCurrencyListUseCase(
        currencyRepository: CurrencyRepository
    ): UseCase<GetCurrencyListUseCaseInput, GetCurrencyListUseCaseOutput> =
        GetCurrencyListUseCase(currencyRepository)

    /**
     * Call this before the two current-currency providers, which take the helper it produces as an
     * argument.
     */
    fun provideChangeCurrencyAccessHelper(
        currencyRepository: CurrencyRepository
    ): ChangeCurrencyAccessHelper = ChangeCurrencyAccessHelper(currencyRepository)
}
