/*
 * Maps SignUpState to SignUpUiModel, showing progress while any authorization is in flight and
 * copying GDPR compliance.
 */
package fenrivik.feature.auth.signup

class SignUpUiModelMapper() : (SignUpState) -> SignUpUiModel {

    override operator fun invoke(state: SignUpState) = SignUpUiModel(
        progressBarLoginInFlightVisible = state.anyAuthorizationInFlight,
        isGdprCompliant = state.isGdprCompliant
    )
}
