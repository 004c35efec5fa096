/*
 * Holds a chosen password, when it was made, and whether it is for login or sign-up.
 */
package fenrivik.feature.auth.password.selections

import fenrivik.feature.auth.password.Password
import org.threeten.bp.Instant

data class PasswordSelection(
    val password: Password,
    val created: Instant,
    val intention: Intention,
) {
    enum class Intention {
        FOR_LOGIN, FOR_SIGN_UP
    }
}
