/*
 * Exposes the discount screen's presenter, typed by its event and model, for whoever builds the
 * screen.
 */
package fenrivik.feature.search.discount.di

import fenrivik.common.presentation.Presenter
import fenrivik.feature.search.discount.presentation.DiscountUiEvent
import fenrivik.feature.search.discount.presentation.DiscountUiModel

interface DiscountComponent {
    fun presenter(): Presenter<DiscountUiEvent, DiscountUiModel>
}
