/*
 * Builds a currency repository whose list comes from remote config and is parsed with a new Gson
 * instance, so each call returns a separate repository with its own cache.
 */
package fenrivik.repository.currency

import android.content.Context
import com.google.gson.Gson
import fenrivik.remoteconfig.RemoteConfig
import fenrivik.repository.currency.remote.RemoteCurrencyStorageImpl

class CurrencyRepositoryFactory {
    companion object {
        fun createRepository(
                context: Context,
                remoteConfig: RemoteConfig
        ): CurrencyRepository {
            return CurrencyRepositoryImpl(context, RemoteCurrencyStorageImpl(remoteConfig, Gson()))
        }
    }
}
