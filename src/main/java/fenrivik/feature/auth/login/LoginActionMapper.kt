package fenrivik.feature.auth.login

class LoginActionMapper : Function1<LoginUiEvent, Any> {
    override fun invoke(p1: LoginUiEvent): Any {
        return Any()
    }
}
