/*
 * Stores email selections and returns the newest one for an intention; the login and sign-up
 * shortcuts only fix the intention.
 */
package fenrivik.feature.auth.emails.selections

interface EmailSelectionRepository {

  fun save(emailSelection: EmailSelection)

  fun readLatest(intention: EmailSelection.Intention): EmailSelection

  fun readLatestForLogin() = readLatest(EmailSelection.Intention.FOR_LOGIN)

  fun readLatestForSignUp() = readLatest(EmailSelection.Intention.FOR_SIGN_UP)
}
