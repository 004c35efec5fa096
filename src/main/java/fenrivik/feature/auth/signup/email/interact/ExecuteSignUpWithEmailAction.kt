/*
 * A stateless request with no fields that starts one email sign-up attempt.
 */
package fenrivik.feature.auth.signup.email.interact

class ExecuteSignUpWithEmailAction()
