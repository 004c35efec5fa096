/*
 * Sealed set of three customisation rows for a booking overview: changing seats, fare or luggage.
 * Each row has labels for a title, a value, a button and an option. The subclasses narrow the
 * title to non-null.
 */
package fenrivik.widget.bookingoverview.model

sealed class BookingOverviewCustomisationViewModel {
    abstract val labelTitle: String?
    abstract val labelValue: String?
    abstract val labelButton: String?
    abstract val labelOption: String?

    data class ChangeSeats(
        override val labelTitle: String,
        override val labelValue: String?,
        override val labelButton: String?,
        override val labelOption: String? = null
    ) : BookingOverviewCustomisationViewModel()

    /**
     * Unlike the seat and luggage rows, labelOption has no default here, so every caller must pass
     * it, even when it is null.
     */
    data class ChangeFare(
        override val labelTitle: String,
        override val labelValue: String?,
        override val labelButton: String?,
        override val labelOption: String?
    ) : BookingOverviewCustomisationViewModel()

    data class ChangeLuggage(
        override val labelTitle: String,
        override val labelValue: String?,
        override val labelButton: String?,
        override val labelOption: String? = null
    ) : BookingOverviewCustomisationViewModel()
}
