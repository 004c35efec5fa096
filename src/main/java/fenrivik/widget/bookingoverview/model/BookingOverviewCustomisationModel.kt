/*
 * Holds a title label text plus optional value and button label texts.
 */
package fenrivik.widget.bookingoverview.model

data class BookingOverviewCustomisationModel(
        val labelTitle: String,
        val labelValue: String?,
        val labelButton: String?)
