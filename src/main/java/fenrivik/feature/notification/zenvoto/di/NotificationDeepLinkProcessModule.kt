/*
 * Dagger module that supplies the deep-link screen's presenter. The parser is built here with its
 * default passenger factory, so only the currency repository comes from the graph.
 */
package fenrivik.feature.notification.zenvoto.di

import dagger.Module
import dagger.Provides
import fenrivik.common.presentation.PresenterBase
import fenrivik.feature.notification.zenvoto.NotificationDeepLinkProcessPresenter
import fenrivik.feature.notification.zenvoto.NotificationDeepLinkProcessUiEvent
import fenrivik.feature.notification.zenvoto.NotificationDeepLinkProcessUiModel
import fenrivik.feature.notification.zenvoto.SearchResultsDeepLinkParser
import fenrivik.repository.currency.CurrencyRepository
import fenrivik.repository.state.SessionState
import fenrivik.tracking.Tracker

@Module
class NotificationDeepLinkProcessModule {

    /**
     * The binding is unscoped, so every injection builds a new presenter and a new parser. The
     * declared type is PresenterBase, so the view has to request that generic type, not the
     * concrete presenter class.
     */
    @Provides
    fun providePresenter(
        sessionState: SessionState,
        tracker: Tracker,
        currencyRepository: CurrencyRepository
    ): PresenterBase<NotificationDeepLinkProcessUiEvent, NotificationDeepLinkProcessUiModel> =
        NotificationDeepLinkProcessPresenter(
            sessionState = sessionState,
            searchResultsDeepLinkParser = SearchResultsDeepLinkParser(
                currencyRepository = currencyRepository
            ),
            tracker = tracker
        )
}
