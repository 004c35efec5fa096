/*
 * Builds the login interactor from the API config, user preferences and client, then the presenter
 * around it. The interactor gets Android's email pattern check, a minimum password length,
 * disk-backed authorization storage and a remote authorization factory. providePresenter needs
 * that interactor, so provideInteractor must run first.
 */
package fenrivik.feature.auth.login.di

import android.util.Patterns

import fenrivik.api.ApiClient
import fenrivik.api.ApiConfig
import fenrivik.common.rx.FluxishPresenter2
import fenrivik.common.rx.Interactor
import fenrivik.feature.auth.authorizations.AuthorizationFactoryAtRemoteImpl
import fenrivik.feature.auth.authorizations.AuthorizationStorageOnDiskImpl
import fenrivik.feature.auth.emails.Email
import fenrivik.feature.auth.login.LoginInteractorBuilder
import fenrivik.feature.auth.login.LoginState
import fenrivik.repository.user.UserPreferences

import io.reactivex.Scheduler

class LoginModule {

    fun provideInteractor(
            apiConfig: ApiConfig,
            userPreferences: UserPreferences,
            api: ApiClient
    ): Interactor<LoginState> {

        val isEmailValid: (Email) -> Boolean = {
            Patterns.EMAIL_ADDRESS.matcher(it.address).matches()
        }

        // Passes 6 as the minimum password length; any check against it happens inside the
        // builder.
        return LoginInteractorBuilder(
                emailPatternValid = isEmailValid,
                passwordMinLength = 6,
                authorizationStorageOnDisk = AuthorizationStorageOnDiskImpl(apiConfig, api, userPreferences),
                authorizationFactoryAtRemote = AuthorizationFactoryAtRemoteImpl(api)
        ).build()
    }

    fun providePresenter(
            executionScheduler: Scheduler,
            mainScheduler: Scheduler,
            interactor: Interactor<LoginState>
    ): FluxishPresenter2<LoginState> {
        // Passes the execution and main schedulers through unchanged, in that order.
        return FluxishPresenter2(executionScheduler, mainScheduler, interactor)
    }

}
