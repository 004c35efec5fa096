/*
 * Records a chosen email, when it was chosen, and which auth flow (login, sign-up or password
 * reset) it serves.
 */
package fenrivik.feature.auth.emails.selections

import fenrivik.feature.auth.emails.Email
import org.threeten.bp.Instant

data class EmailSelection(
  val email: Email,
  val created: Instant,
  val intention: Intention
) {

  enum class Intention {
    FOR_LOGIN,
    FOR_SIGN_UP,
    FOR_RESET_PASSWORD
  }
}
