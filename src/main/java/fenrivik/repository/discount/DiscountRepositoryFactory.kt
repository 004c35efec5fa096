/*
 * Builds a DiscountRepositoryImpl from a DiscountFetcher over the given API client and a
 * DiscountStorage on the context with a new Gson.
 */
package fenrivik.repository.discount

import android.content.Context
import com.google.gson.Gson
import fenrivik.api.ApiClient

class DiscountRepositoryFactory {
    companion object {
        fun createRepository(context: Context, apiClient: ApiClient): DiscountRepository {
            return DiscountRepositoryImpl(DiscountFetcher(apiClient), DiscountStorage(context, Gson()))
        }
    }
}
