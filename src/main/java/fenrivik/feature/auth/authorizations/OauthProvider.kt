/*
 * Login providers the app accepts; each one maps to an OauthDto provider.
 */
package fenrivik.feature.auth.authorizations

enum class OauthProvider {
    GOOGLE,
    FACEBOOK
}
