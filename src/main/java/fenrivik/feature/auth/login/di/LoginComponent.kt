/*
 * Contract exposing the login presenter, typed to LoginState, to its callers.
 */
package fenrivik.feature.auth.login.di

import fenrivik.common.rx.FluxishPresenter2
import fenrivik.feature.auth.login.LoginState

interface LoginComponent {

    fun presenter(): FluxishPresenter2<LoginState>

}
