/*
 * Stamps each selection with the current instant, so the repository's newest-first reads follow
 * the order in which selections were created.
 */
package fenrivik.feature.auth.password.selections

import fenrivik.feature.auth.password.Password
import org.threeten.bp.Instant

class PasswordSelectionFactoryImpl : PasswordSelectionFactory {
    override fun create(password: Password, intention: PasswordSelection.Intention): PasswordSelection =
            PasswordSelection(password, Instant.now(), intention)
}
