/*
 * A function object that maps each SignUpUiEvent to an untyped value.
 */
package fenrivik.feature.auth.signup

class SignUpActionMapper : (SignUpUiEvent) -> Any {

    override fun invoke(uiEvent: SignUpUiEvent): Any = Any()
}
