/*
 * Empty marker result returned by a successful logout.
 */
package fenrivik.feature.home.more.usecase

object LogoutUseCaseOutput
