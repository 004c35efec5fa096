/*
 * Provides application-wide objects to Dagger: the application context, a disk HTTP cache, user
 * preferences, a Picasso image loader and a Gson instance, plus resource and locale helpers. The
 * Gson from provideGson is what userPreferences receives. The singleton Cache backs the OkHttp
 * client that Picasso downloads through. The Context from applicationContext feeds both helper
 * providers.
 */
package fenrivik.common.di

import android.content.Context

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.LruCache
import com.squareup.picasso.Picasso

import dagger.Module
import dagger.Provides

import fenrivik.Application
import fenrivik.api.ApiConfig
import fenrivik.common.helpers.LocaleHelper
import fenrivik.common.helpers.ResourceHelper
import fenrivik.helper.LocaleHelperImpl
import fenrivik.helper.ResourceHelperImpl
import fenrivik.repository.user.UserPreferences

import java.io.File

import javax.inject.Singleton

import okhttp3.Authenticator
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

import org.aaronhe.threetengson.LocalDateConverter
import org.aaronhe.threetengson.LocalTimeConverter
import org.aaronhe.threetengson.OffsetDateTimeConverter
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.OffsetDateTime

@Module
@Suppress("unused")
class AppModule(val app: Application) {
    @Provides @Singleton
    fun applicationContext(): Context {
        return app.applicationContext
    }

    @Provides @Singleton
    fun provideCacheOrNull(): Cache {
        // 150 * 1024 * 1024 = 157,286,400 bytes. This fits in Int and is then widened to the Long
        // that Cache takes.
        val cacheSize = (150 * 1024 * 1024).toLong()
        // Responses are stored in a "cache" subfolder of the app's cache directory.
        return Cache(File(app.applicationContext.cacheDir, "cache"), cacheSize)
    }

    @Provides @Singleton
    fun userPreferences(gson: Gson): UserPreferences = UserPreferences(app.applicationContext, gson)

    @Provides @Singleton
    fun providePicasso(clientConfig: ApiConfig, cache: Cache): Picasso {
        val authenticator = object : Authenticator {
            override fun authenticate(route: Route?, response: Response): Request? {
                // A null basicAuthorization becomes an empty string, which the next line treats as
                // having no credentials.
                val authString = clientConfig.basicAuthorization ?: ""

                if (authString.isEmpty()) { return null }
                // If the rejected request already carried Authorization, returning null makes
                // OkHttp give up. Without this check it would retry endlessly with the same
                // refused credentials.
                if (response.request().header("Authorization") != null) { return null }

                // Retries the original request with authString sent verbatim as the Authorization
                // header value.
                return response.request().newBuilder().let { requestBuilder ->
                    requestBuilder.header("Authorization", authString)
                    requestBuilder.build()
                }
            }
        }

        // The memory cache is sized from the application context and kept separate from the disk
        // Cache used by the OkHttp client.
        val lruCache = LruCache(app.applicationContext)
        return Picasso.Builder(app.applicationContext).let { builder ->
            builder.indicatorsEnabled(false)
            builder.memoryCache(lruCache)
            builder.loggingEnabled(false)

            val okHttpClient = OkHttpClient.Builder()
                    .authenticator(authenticator)
                    .cache(cache)
                    .build()

            builder.downloader(OkHttp3Downloader(okHttpClient))

            builder.build()
        }
    }

    @Provides @Singleton
    fun provideGson(): Gson {
        return GsonBuilder().apply {
            // The naming policy applies only to fields without SerializedName; annotated fields
            // keep their explicit keys.
            setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            // Registers converters so the ThreeTen LocalTime, OffsetDateTime and LocalDate types
            // (de)serialize; without them, DTO fields such as expiredAt could not be read.
            registerTypeAdapter(LocalTime::class.java, LocalTimeConverter())
            registerTypeAdapter(OffsetDateTime::class.java, OffsetDateTimeConverter())
            registerTypeAdapter(LocalDate::class.java, LocalDateConverter())
        }.create()
    }

    /**
     * Not Singleton-scoped, so Dagger builds a new helper for each injection; the same holds for
     * provideLocaleHelper.
     */
    @Provides
    fun provideResourceHelper(context: Context): ResourceHelper {
        return ResourceHelperImpl(context)
    }

    @Provides
    fun provideLocaleHelper(context: Context): LocaleHelper {
        return LocaleHelperImpl(context)
    }
}
