/*
 * Assembles the sign-up feature from its dependencies. provideInteractor builds an
 * Interactor<SignUpState> from API, config, preferences and error-mapping objects.
 * providePresenter then wraps that interactor in a FluxishPresenter2 with two schedulers. The
 * interactor has to exist first, because the presenter takes it as input.
 */
package fenrivik.feature.auth.signup.di

import android.util.Patterns
import fenrivik.api.ApiClient
import fenrivik.api.ApiConfig
import fenrivik.common.rx.FluxishPresenter2
import fenrivik.common.rx.Interactor
import fenrivik.feature.auth.authorizations.AuthorizationFactoryAtRemoteImpl
import fenrivik.feature.auth.authorizations.AuthorizationStorageOnDiskImpl
import fenrivik.feature.auth.signup.SignUpInteractorBuilder
import fenrivik.feature.auth.signup.SignUpState
import fenrivik.feature.auth.users.EmailPasswordUserFactoryImpl
import fenrivik.model.mapper.ErrorModelMapper
import fenrivik.repository.user.UserPreferences
import io.reactivex.Scheduler

class SignUpModule {

    fun provideInteractor(
        apiConfig: ApiConfig,
        userPreferences: UserPreferences,
        api: ApiClient,
        errorMapper: ErrorModelMapper
    ): Interactor<SignUpState> {
        // Email validity is matched against Android's EMAIL_ADDRESS pattern over the whole
        // address, and the builder's minimum password length is set to 5.
        return SignUpInteractorBuilder(
            emailPatternValid = { Patterns.EMAIL_ADDRESS.matcher(it.address).matches() },
            passwordMinLength = 5,
            authorizationStorageOnDisk = AuthorizationStorageOnDiskImpl(apiConfig, api, userPreferences),
            authorizationFactoryAtRemote = AuthorizationFactoryAtRemoteImpl(api),
            emailPasswordUserFactory = EmailPasswordUserFactoryImpl(api, errorMapper)
        ).build()
    }

    /**
     * Argument order matters: the first scheduler is passed on as the execution scheduler and the
     * second as the main one. Both have the same type, so swapping them still compiles.
     */
    fun providePresenter(
        executionScheduler: Scheduler,
        mainScheduler: Scheduler,
        interactor: Interactor<SignUpState>
    ) : FluxishPresenter2<SignUpState> {
        return FluxishPresenter2(
            executionScheduler,
            mainScheduler,
            interactor
        )
    }
}
