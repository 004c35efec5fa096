/*
 * Binds the billing-address section of a booking screen. Views are looked up lazily in the given
 * ViewGroup on first access, and setListeners routes their clicks to caller callbacks. render
 * switches between an add prompt and the address shown with a remove button.
 */
package fenrivik.feature.booking.information.presentation

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import fenrivik.extension.setVisible
import fenrivik.feature.booking.information.R

class InvoiceSectionView(viewGroup: ViewGroup) {
    val containerAddAddress: View by lazy { viewGroup.findViewById<View>(R.id.address_section_container_add_address) }
    val labelAddress: TextView by lazy { viewGroup.findViewById<TextView>(R.id.invoice_address_label_address) }
    val buttonRemove: TextView by lazy { viewGroup.findViewById<TextView>(R.id.invoice_address_button_remove) }

    fun setListeners(onRemoveClick: () -> Unit, onAddOrUpdateAddressClick: () -> Unit) {
        containerAddAddress.setOnClickListener { onAddOrUpdateAddressClick() }
        labelAddress.setOnClickListener { onAddOrUpdateAddressClick() }
        buttonRemove.setOnClickListener { onRemoveClick() }
    }

    fun render(billingAddress: String?) {
        // A null address shows only the add container. Any non-null string, even an empty one,
        // shows the label and the remove button.
        val hasAddress = billingAddress != null

        containerAddAddress.setVisible(!hasAddress)
        labelAddress.setVisible(hasAddress)
        buttonRemove.setVisible(hasAddress)

        if (billingAddress != null) {
            labelAddress.text = billingAddress
        }
    }
}
