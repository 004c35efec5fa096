/*
 * Holds user details in which only the email is required.
 */
package fenrivik.feature.home.more.presentation

data class UserInfo(
    val firstname: String?,
    val lastname: String?,
    val email: String
)
