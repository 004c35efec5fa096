/*
 * Stores password selections and returns the newest one for an intention; the two shortcuts fix
 * that intention to login or sign-up.
 */
package fenrivik.feature.auth.password.selections

interface PasswordSelectionRepository {
    fun save(passwordSelection: PasswordSelection)
    fun readLatest(intention: PasswordSelection.Intention): PasswordSelection
    fun readLatestForLogin() = readLatest(PasswordSelection.Intention.FOR_LOGIN)
    fun readLatestForSignUp() = readLatest(PasswordSelection.Intention.FOR_SIGN_UP)
}
