/*
 * Extension helpers that pick transport segments out of a mixed list and add up the prices of
 * their selected fares.
 */
@file:JvmName("SegmentModelKt")

package fenrivik.model

fun List<SegmentModel>.onlyTransport(): List<SegmentModel.Transport> {
    return this.filterIsInstance(SegmentModel.Transport::class.java)
}
/**
 * A transport with no selected fare adds zero. The list must not be empty, and its first item
 * needs a selected fare to supply the currency.
 */
fun List<SegmentModel.Transport>.totalPrice(): MoneyModel {
    return MoneyModel(
            this.fold(0) { amount, transport ->
                amount + (transport.selectedFare?.totalPrice?.amount ?: 0)
            },
            requireNotNull(this.first().selectedFare).price.currency
    )
}
