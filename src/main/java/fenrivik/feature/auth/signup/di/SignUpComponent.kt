/*
 * Gives callers the sign-up presenter, whose state is a SignUpState.
 */
package fenrivik.feature.auth.signup.di

import fenrivik.common.rx.FluxishPresenter2
import fenrivik.feature.auth.signup.SignUpState

interface SignUpComponent {

    fun presenter(): FluxishPresenter2<SignUpState>
}
