/*
 * Maps login state to a UI model whose progress flag tracks authorization.
 */
package fenrivik.feature.auth.login


class LoginUiModelMapper : Function1<LoginState, LoginUiModel> {

    override fun invoke(state: LoginState): LoginUiModel {
        return LoginUiModel(state.anyAuthorizationInFlight)
    }

}
