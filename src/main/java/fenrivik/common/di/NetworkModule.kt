/*
 * Wires the networking layer by building an ApiConfig from the endpoint settings in
 * ApiConfigProvider, device data and remote flags, then handing it with an ApiLogger to
 * ApiClientImpl. Token storage in the config goes through UserPreferences, so tokens the client
 * receives are saved there and read back from there. provideApiConfig has to run before
 * provideApiClient and before any repository that copies credentials out of the config.
 */
package fenrivik.common.di

import android.content.Context
import android.os.Build

import com.google.firebase.iid.FirebaseInstanceId

import fenrivik.api.ApiClient
import fenrivik.api.ApiClientImpl
import fenrivik.api.ApiConfig
import fenrivik.api.ApiLogger
import fenrivik.api.model.login.TokenDataDto
import fenrivik.extension.log.ReportableError
import fenrivik.extension.log.logError
import fenrivik.extension.log.logErrorWithReport
import fenrivik.remoteconfig.RemoteConfig
import fenrivik.repository.debugmanager.ApiConfigProvider
import fenrivik.repository.user.UserPreferences

import java.io.File
import java.util.Locale

import kotlinx.coroutines.Dispatchers

class NetworkModule(
    val context: Context
) {

    fun provideApiConfig(
        preferences: UserPreferences,
        apiConfigProvider: ApiConfigProvider,
        remoteConfig: RemoteConfig
    ): ApiConfig {
        // Every value is read once, when this runs, so later locale changes, remote flag updates
        // or a different endpoint choice do not reach a config that is already built. osVersion
        // comes out as the release and the SDK level, such as "10 (29)".
        return object : ApiConfig(
            baseUrl = apiConfigProvider.apiConfig.baseUrl,
            paymentMethodsBaseUrl = apiConfigProvider.apiConfig.paymentMethodsBaseUrl,
            basicAuthorization = apiConfigProvider.apiConfig.authKey,
            apiKey = apiConfigProvider.apiConfig.apiKey,
            acceptedLanguage = Locale.getDefault().language,
            buildVersion = "2.9.1",
            buildNumber = 8511.toString(),
            osVersion = "${Build.VERSION.RELEASE} (${Build.VERSION.SDK_INT})",
            deviceDetails = "${Build.MANUFACTURER} ${Build.MODEL}",
            platform = "android",
            isDebugEnabled = false,
            dispatcher = Dispatchers.IO,
            cacheFile = File(context.applicationContext.cacheDir, "cache"),
            isImsEnabled = remoteConfig.getBoolean("flag_should_enable_ims_results"),
            isDirectFlightEnabled = remoteConfig.getBoolean("flag_enable_direct_flights"),
            instanceId = FirebaseInstanceId.getInstance().id
        ) {
            /**
             * Returns whatever UserPreferences holds, null included, and updateTokens writes to
             * the same store.
             */
            override fun retrieveTokens(): TokenDataDto? {
                return preferences.getAuthInfo()
            }

            override fun updateTokens(responseToken: TokenDataDto) {
                preferences.setAuthInfo(responseToken)
            }
        }
    }

    fun provideApiClient(
        config: ApiConfig,
        apiLogger: ApiLogger
    ): ApiClient =
        ApiClientImpl(
            config = config,
            apiLogger = apiLogger
        )

    /**
     * Splits API errors in two. log records the URL and exception under the ExpectedApiError tag,
     * while logWithReport wraps both in UnexpectedApiError and passes it on for reporting.
     */
    fun provideApiLogger(): ApiLogger = object : ApiLogger {
        override fun log(url: String, exception: Exception) =
            logError(url, exception, "ExpectedApiError")

        override fun logWithReport(url: String, exception: Exception) =
            logErrorWithReport(UnexpectedApiError(url, exception), "UnexpectedApiError")
    }

    class UnexpectedApiError(url: String, exception: Exception) : ReportableError(url, exception)
}
