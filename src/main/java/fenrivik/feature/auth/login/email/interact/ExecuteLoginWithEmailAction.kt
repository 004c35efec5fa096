/*
 * Payload-free action; each one sent upstream starts one login attempt.
 */
package fenrivik.feature.auth.login.email.interact

class ExecuteLoginWithEmailAction
