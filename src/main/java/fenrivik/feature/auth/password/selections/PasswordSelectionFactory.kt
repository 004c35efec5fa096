/*
 * Builds a password selection from a password and its intention; the implementation supplies the
 * creation time.
 */
package fenrivik.feature.auth.password.selections

import fenrivik.feature.auth.password.Password

interface PasswordSelectionFactory {
    fun create(
            password: Password,
            intention: PasswordSelection.Intention,
    ): PasswordSelection
}
