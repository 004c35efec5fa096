/*
 * Constructs the app's repositories and state holders, mostly from the Context alone. Some depend
 * on other provided objects: the currency and discount repositories come from factories given
 * RemoteConfig or ApiClient, while the document and translation repositories copy fields out of
 * ApiConfig. The bookmark repository and the session state wrap another object from this module.
 * Each call returns a fresh object, so callers that must share state need to keep and reuse one
 * result.
 */
package fenrivik.common.di

import android.content.Context

import fenrivik.api.ApiClient
import fenrivik.api.ApiConfig
import fenrivik.remoteconfig.RemoteConfig
import fenrivik.repository.bookmark.BookmarkRepository
import fenrivik.repository.bookmark.BookmarkRepositoryImpl
import fenrivik.repository.currency.CurrencyRepository
import fenrivik.repository.currency.CurrencyRepositoryFactory
import fenrivik.repository.discount.DiscountRepository
import fenrivik.repository.discount.DiscountRepositoryFactory
import fenrivik.repository.document.DocumentRepository
import fenrivik.repository.document.DocumentRepositoryImpl
import fenrivik.repository.passenger.PassengerRepository
import fenrivik.repository.passenger.PassengerRepositoryImpl
import fenrivik.repository.search.SearchRepository
import fenrivik.repository.search.SearchRepositoryImpl
import fenrivik.repository.state.PersistentState
import fenrivik.repository.state.PersistentStateImpl
import fenrivik.repository.state.SessionState
import fenrivik.repository.state.SessionStateImpl
import fenrivik.repository.ticket.TicketRepository
import fenrivik.repository.ticket.TicketRepositoryImpl
import fenrivik.repository.translations.TranslationsRepository
import fenrivik.repository.translations.TranslationsRepositoryImpl

class RepositoryModule {

    fun providesSearchRepository(context: Context): SearchRepository {
        return SearchRepositoryImpl(context)
    }

    fun providesPassengerRepository2(context: Context): PassengerRepository {
        return PassengerRepositoryImpl(context)
    }

    fun provideCurrencyRepository(context: Context, remoteConfig: RemoteConfig): CurrencyRepository {
        return CurrencyRepositoryFactory.createRepository(context, remoteConfig)
    }

    fun provideDiscountsRepository(context: Context, apiClient: ApiClient): DiscountRepository {
        return DiscountRepositoryFactory.createRepository(context, apiClient)
    }

    fun provideConfigurationRepository(context: Context): PersistentState {
        return PersistentStateImpl(context)
    }

    fun provideTicketModelRepositoryLocal(context: Context): TicketRepository {
        return TicketRepositoryImpl(context)
    }

    /**
     * SessionStateImpl is built on the PersistentState passed in, so
     * provideConfigurationRepository has to run first and its result must be given here.
     */
    fun provideSessionState(persistentState: PersistentState): SessionState {
        return SessionStateImpl(persistentState)
    }

    /**
     * Keeps documents under the app's private files directory and reuses the basic authorization
     * value from ApiConfig, so the config from NetworkModule must already exist.
     */
    fun provideDocumentRepository(context: Context, clientConfig: ApiConfig): DocumentRepository {
        return DocumentRepositoryImpl(context.filesDir, clientConfig.basicAuthorization)
    }

    /**
     * Takes the base URL, basic authorization and API key from the same ApiConfig, so translations
     * use whichever endpoint was selected when that config was built.
     */
    fun provideTranslationRepository(context: Context, clientConfig: ApiConfig): TranslationsRepository {
        return TranslationsRepositoryImpl(context, clientConfig.baseUrl, clientConfig.basicAuthorization, clientConfig.apiKey)
    }

    /**
     * Needs a CurrencyRepository, so provideCurrencyRepository has to run first.
     */
    fun provideBookmarkRepository(context: Context, currencyRepository: CurrencyRepository): BookmarkRepository {
        return BookmarkRepositoryImpl(context, currencyRepository)
    }


}
