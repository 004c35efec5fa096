/*
 * Creates selections stamped with the current clock time, so a later creation sorts as newer when
 * selections are ordered by creation.
 */
package fenrivik.feature.auth.emails.selections

import fenrivik.feature.auth.emails.Email
import org.threeten.bp.Instant

class EmailSelectionFactoryImpl : EmailSelectionFactory {

  override fun create(email: Email, intention: EmailSelection.Intention) =
    EmailSelection(
      email = email,
      created = Instant.now(),
      intention = intention
    )
}
