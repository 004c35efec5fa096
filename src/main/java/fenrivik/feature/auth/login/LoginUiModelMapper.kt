package fenrivik.feature.auth.login

import kotlin.jvm.functions.Function1

class LoginUiModelMapper : Function1<LoginState, LoginUiModel> {

    /**
     * The progress bar shows whenever any of the three authorizations runs.
     */
    override fun invoke(state: LoginState): LoginUiModel {
        return LoginUiModel(state.anyAuthorizationInFlight)
    }

}
