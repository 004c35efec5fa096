/*
 * Empty argument object for the logout use case.
 */
package fenrivik.feature.home.more.usecase

object LogoutUseCaseInput
