/*
 * Registers a user through the API by blocking on a suspend call, sending the password as its own
 * confirmation. Success yields null, API errors are logged and mapped to a Failure, and Exception
 * results are rethrown.
 */
package fenrivik.feature.auth.users

import fenrivik.api.ApiClient
import fenrivik.api.ApiResult
import fenrivik.api.model.user.UserParamsDto
import fenrivik.extension.log.logApiError
import fenrivik.feature.auth.emails.Email
import fenrivik.feature.auth.password.Password
import fenrivik.model.ErrorModel
import fenrivik.model.mapper.ErrorModelMapper
import kotlinx.coroutines.runBlocking

class EmailPasswordUserFactoryImpl(
    private val api: ApiClient,
    private val errorMapper: ErrorModelMapper
) : EmailPasswordUserFactory {

    @Throws(InterruptedException::class)
    override fun create(email: Email, password: Password): EmailPasswordUserFactory.Failure? = runBlocking {
        // The confirmation field repeats the password, so the two always match.
        val params = UserParamsDto(
            email = email.address,
            password = password.value.content,
            passwordConfirmation = password.value.content
        )

        // An Exception result is thrown rather than turned into a Failure, so callers see it as an
        // error thrown from create.
        when (val result = api.createUser(params)) {
            is ApiResult.Success -> null
            is ApiResult.Error -> {
                logApiError("create user request failed with error", result)
                // Only the email-taken and invalid-credentials errors get their own Failure; any
                // other mapped error becomes Unknown.
                when (errorMapper.map(result.errors)) {
                    ErrorModel.UserEmailTaken ->
                        EmailPasswordUserFactory.Failure.EmailTaken

                    ErrorModel.UserInvalidCredentials ->
                        EmailPasswordUserFactory.Failure.InvalidCredentials

                    else ->
                        EmailPasswordUserFactory.Failure.Unknown
                }
            }
            is ApiResult.Exception -> throw result.exception
        }
    }
}
