/*
 * Display data for one selectable row, with its checked state, a title, and an optional price and
 * description.
 */
package fenrivik.widget.booking.preferences.changefare.model

class ChangeFareModel(val isChecked: Boolean,
                      val titleText: String,
                      val priceText: String?,
                      val descriptionText: String?)
