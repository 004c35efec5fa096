/*
 * Dagger module that supplies the deep-link presenter, built from services the application
 * component provides.
 */
package fenrivik.feature.notification.zenvoto.di

import dagger.Module
import dagger.Provides
import fenrivik.common.presentation.PresenterBase
import fenrivik.feature.notification.zenvoto.DeepLinkProcessPresenter
import fenrivik.feature.notification.zenvoto.DeepLinkProcessUiEvent
import fenrivik.feature.notification.zenvoto.DeepLinkProcessUiModel
import fenrivik.feature.notification.zenvoto.SearchResultsDeepLinkParser
import fenrivik.repository.currency.CurrencyRepository
import fenrivik.repository.state.SessionState
import fenrivik.tracking.Tracker

@Module
internal class DeepLinkProcessModule {
    /**
     * Unscoped, so every injection gets a new presenter with its own parser; the parser receives
     * the currency repository, while session state and tracker go straight to the presenter.
     */
    @Provides
    fun providePresenter(
        sessionState: SessionState,
        tracker: Tracker,
        currencyRepository: CurrencyRepository
    ): PresenterBase<DeepLinkProcessUiEvent, DeepLinkProcessUiModel> {
        return DeepLinkProcessPresenter(
            sessionState,
            SearchResultsDeepLinkParser(currencyRepository = currencyRepository),
            tracker
        )
    }
}
