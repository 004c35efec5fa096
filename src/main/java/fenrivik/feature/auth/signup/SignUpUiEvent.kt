/*
 * Declares an empty sign-up UI event class with no members.
 */
package fenrivik.feature.auth.signup

class SignUpUiEvent
