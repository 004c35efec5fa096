/*
 * Builds the discount screen's presenter from a DiscountRepository and returns it under the
 * generic Presenter type, so callers see only its event and model types.
 */
package fenrivik.feature.search.discount.di

import fenrivik.common.presentation.Presenter
import fenrivik.feature.search.discount.presentation.DiscountPresenter
import fenrivik.feature.search.discount.presentation.DiscountUiEvent
import fenrivik.feature.search.discount.presentation.DiscountUiModel
import fenrivik.repository.discount.DiscountRepository

class DiscountModule {
    fun providePresenter(
        discountRepository: DiscountRepository
    ): Presenter<DiscountUiEvent, DiscountUiModel> {
        // Each call creates a new presenter instance.
        return DiscountPresenter(discountRepository)
    }
}
