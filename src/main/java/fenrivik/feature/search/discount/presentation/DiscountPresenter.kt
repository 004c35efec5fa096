/*
 * Builds the discount picker screen. A Load event fetches all discounts, groups them by carrier,
 * disables de_bahn discounts whose type another passenger already holds, and renders the result.
 * Confirm navigates back. The coroutine scope lives from onAttach to onDetach, so loads must start
 * while attached, and detaching cancels any fetch still running.
 */
package fenrivik.feature.search.discount.presentation

import fenrivik.common.presentation.PresenterBase
import fenrivik.common.presentation.Route
import fenrivik.common.presentation.View
import fenrivik.model.DiscountModel
import fenrivik.repository.discount.DiscountRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class DiscountPresenter(
    private val discountRepository: DiscountRepository
) : PresenterBase<DiscountUiEvent, DiscountUiModel>() {
    /**
     * Set in onAttach, so calling onLoadDiscounts before that throws because this lateinit is
     * still unset.
     */
    private lateinit var scopeMain: CoroutineScope

    override fun onAttach(view: View<DiscountUiModel>) {
        super.onAttach(view)
        // A new scope on each attach, because coroutines launched in a cancelled scope are
        // cancelled at once.
        scopeMain = CoroutineScope(Dispatchers.Main)
    }

    override fun onDetach() {
        scopeMain.cancel()
        super.onDetach()
    }

    override fun onUiEvent(event: DiscountUiEvent) {
        when (event) {
            is DiscountUiEvent.Load -> {
                onLoadDiscounts(
                    event.discountIdsSelectedByCurrentPassenger,
                    event.discountIdsSelectedByOtherPassengers
                )
            }
            is DiscountUiEvent.Confirm -> {
                view?.route(Route.NavigationBack)
            }
            else -> {}
        }
    }

    fun onLoadDiscounts(
        discountIdsSelectedByCurrentPassenger: Set<String>,
        discountIdsSelectedByOtherPassengers: Set<String>
    ) {
        scopeMain.launch {
            val discounts = discountRepository.retrieveAll()
            // Spans every carrier and is passed unchanged to each group's check.
            val otherDiscounts = discounts.filter { discountIdsSelectedByOtherPassengers.contains(it.id) }

            val groups = ArrayList<DiscountUiModel.Group>()
            // groupBy keeps carriers in order of first appearance and never yields an empty group,
            // so first() below cannot fail.
            discounts.groupBy { it.carrierId }.values.forEach { carrierDiscounts ->
                val updatedDiscounts = disableIncompatibleTypes(
                    discounts = carrierDiscounts,
                    otherDiscounts = otherDiscounts
                )
                // selectedId is the first id, in group order, that the current passenger chose, or
                // null; e.g. ids [a-1, a-2] with selection {a-2} gives a-2.
                groups.add(DiscountUiModel.Group(
                    carrierName = updatedDiscounts.first().carrierName,
                    discounts = updatedDiscounts,
                    selectedId = updatedDiscounts.map { it.id }.firstOrNull { discountIdsSelectedByCurrentPassenger.contains(it) }
                ))
            }

            // noneSelected looks only at the incoming set, not at whether any id matched a loaded
            // discount.
            view?.render(DiscountUiModel(
                noneSelected = discountIdsSelectedByCurrentPassenger.isEmpty(),
                groups = groups
            ))
        }
    }

    // When both lists contain "de_bahn" discounts, marks each discount as disabled
    // if another passenger already selected one of the same type (id without class suffix).
    fun disableIncompatibleTypes(
        discounts: List<DiscountModel>,
        otherDiscounts: List<DiscountModel>
    ): List<DiscountModel> {
        // Called per carrier group from onLoadDiscounts, this is true only for the de_bahn group,
        // and otherDiscounts must also hold a de_bahn entry.
        val containsNeighbour = discounts.any { it.carrierId == "de_bahn" }
        val otherContainsNeighbour = otherDiscounts.any { it.carrierId == "de_bahn" }

        if (containsNeighbour && otherContainsNeighbour) {
            // The match ignores carrier; e.g. "flex-1" is disabled when another passenger holds
            // "flex-2", since both reduce to "flex".
            return discounts.map { item ->
                val disabled = otherDiscounts.any { other ->
                    item.id.dropDiscountClass() == other.id.dropDiscountClass()
                }
                // A discount with no match keeps the availability the repository gave it.
                item.copy(available = item.available && !disabled)
            }
        } else {
            return discounts
        }
    }

}

/**
 * Text before the first '-', or the whole id if it has none; e.g. "bc50-2" gives "bc50".
 */
private fun String.dropDiscountClass(): String = this.substringBefore('-')
