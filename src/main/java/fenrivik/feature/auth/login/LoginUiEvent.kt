/*
 * Declares a login UI event type with no fields or behaviour.
 */
package fenrivik.feature.auth.login

class LoginUiEvent {}
