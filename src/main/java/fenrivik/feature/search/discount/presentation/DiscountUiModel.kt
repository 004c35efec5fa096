/*
 * Render state: one group per carrier with its discounts and the current passenger's selected id,
 * if any.
 */
package fenrivik.feature.search.discount.presentation

import fenrivik.model.DiscountModel

data class DiscountUiModel(
        val noneSelected: Boolean,
        val groups: List<Group>
) {
    data class Group(
        val carrierName: String,
        val discounts: List<DiscountModel>,
        val selectedId: String?
    )
}
