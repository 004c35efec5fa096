/*
 * Screen model holding one flag, set from whether any authorization runs.
 */
package fenrivik.feature.auth.login

data class LoginUiModel(val progressBarLoginInFlightVisible: Boolean)
