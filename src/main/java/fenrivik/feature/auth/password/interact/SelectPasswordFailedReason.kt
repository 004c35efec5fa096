/*
 * Why a chosen password was refused: missing character kinds, or too few characters.
 */
package fenrivik.feature.auth.password.interact

sealed class SelectPasswordFailedReason {
    object NotComplexEnough : SelectPasswordFailedReason()
    data class ToShort(val minLength: Int, val actualLength: Int) : SelectPasswordFailedReason()
}
