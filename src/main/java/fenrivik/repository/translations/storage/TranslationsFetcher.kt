/*
 * Downloads one locale's translations over HTTP and returns only the "translations" array as a
 * JSON string, or null on any failure. Each request first passes an interceptor that sets the
 * auth, content and API-key headers, then a header-level logging interceptor. An authenticator may
 * answer an auth challenge by retrying with basic auth. The call runs on the coroutine context the
 * caller supplies and goes through the Firebase performance wrapper.
 */
package fenrivik.repository.translations.storage

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.ihsanbal.logging.Level
import com.ihsanbal.logging.LoggingInterceptor
import fenrivik.extension.log.logToRemote
import fenrivik.repository.translations.data.AppLocale
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import org.json.JSONObject

internal class TranslationsFetcher(private val baseUrl: String, basicHttpAuth: String?, apiKey: String) {
    /**
     * Logs request and response headers under the given tags, with loggable set to false.
     */
    private val logInterceptor = LoggingInterceptor.Builder()
        .loggable(false)
        .setLevel(Level.HEADERS)
        .request("REQ[TRANSLATIONS]")
        .response("RES[TRANSLATIONS]")
        .build()

    /**
     * header() replaces any existing value; a null basic auth becomes an empty Authorization
     * header.
     */
    private val headersInterceptor = Interceptor {
        val request = it.request()
        it.proceed(
            request.newBuilder()
                .header("Authorization", basicHttpAuth.orEmpty())
                .header("Accept", "application/json")
                .header("Content-type", "application/json")
                .header("API-User-Key", apiKey)
                .build()
        )
    }

    // Retries with basic auth only when the failed request carried no Authorization header.
    private val httpAuthenticator = object : Authenticator {
        override fun authenticate(route: Route?, response: Response): Request? {
            // Without configured credentials there is nothing to retry with, so the challenge is
            // given up.
            if (basicHttpAuth.isNullOrBlank()) {
                return null
            }

            return if (response.request().header("Authorization").isNullOrBlank()) {
                response.request().newBuilder().header("Authorization", basicHttpAuth).build()
            } else {
                null
            }
        }
    }

    /**
     * Interceptors run in the order added, so the logger sees the headers already set; every
     * timeout is 30 seconds.
     */
    private val httpClient = OkHttpClient.Builder()
        .addInterceptor(headersInterceptor)
        .addInterceptor(logInterceptor)
        .authenticator(httpAuthenticator)
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .build()

    suspend fun getTranslations(locale: AppLocale, context: CoroutineContext): String? {
        return withContext(context) {
            return@withContext try {
                // "v3/translations" is appended to baseUrl directly, so baseUrl must end with a
                // slash; for IT the query becomes lang=it&client_platform=android.
                val request = Request.Builder()
                    .url(String.format("%sv3/translations?lang=%s&client_platform=android", baseUrl, locale.lang))
                    .build()

                val response = FirebasePerfOkHttpClient.execute(httpClient.newCall(request))
                // Non-2xx responses are closed to release the connection and return null without
                // logging.
                if (!response.isSuccessful) {
                    response.close()
                    return@withContext null
                }
                // A missing "translations" array or invalid JSON throws here and ends up in the
                // catch below.
                val body = requireNotNull(response.body()) { "Response body should not be null" }
                JSONObject(body.string()).getJSONArray("translations").toString()
            } catch (error: Exception) {
                // IOExceptions such as timeouts are swallowed silently; any other exception is
                // sent to the remote log with its class name, message and cause.
                when (error) {
                    is IOException -> { }
                    else -> {
                        logToRemote(error.javaClass.simpleName + "\n" + error.message + "\n" + error.cause)
                    }
                }

                null
            }
        }
    }
}
