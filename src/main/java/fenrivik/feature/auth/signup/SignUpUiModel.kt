/*
 * Carries the two flags the sign-up screen shows: progress and GDPR compliance.
 */
package fenrivik.feature.auth.signup

data class SignUpUiModel(
    val progressBarLoginInFlightVisible: Boolean,
    val isGdprCompliant: Boolean
)
