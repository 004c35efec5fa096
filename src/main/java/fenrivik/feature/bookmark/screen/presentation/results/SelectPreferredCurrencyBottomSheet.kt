/*
 * Shows a bottom sheet where the user picks one of two currencies, outgoing or return, and
 * confirms it with a select button. The public show() stores the callback, displays the sheet and
 * fills both radio items. Tapping an item records its currency in selectedCurrency and enables the
 * button. The button hands that currency to the callback and closes the sheet.
 */
package fenrivik.feature.bookmark.screen.presentation.results

import android.content.Context
import android.view.View
import fenrivik.components.A2BListItemWithRadioButton
import fenrivik.feature.bookmark.screen.R
import fenrivik.model.CurrencyModel
import fenrivik.widget.bottomsheet.ScrollableBottomSheetDialog

class SelectPreferredCurrencyBottomSheet(context: Context) :
    ScrollableBottomSheetDialog(
        context,
        R.layout.view_preferred_currency_sheet_content,
        R.layout.view_preferred_currency_sheet_header,
        R.layout.view_preferred_currency_sheet_footer,
        false
    ) {

    /**
     * Written only by an item listener. It is read when the select button is clicked, and the
     * button is enabled only after a listener has run, so requireNotNull passes.
     */
    private var selectedCurrency: CurrencyModel? = null
    private val selectButton by lazy { findViewById<View>(R.id.preferred_currency_button_select)!! }
    private val itemOutgoing by lazy { findViewById<View>(R.id.preferred_currency_item_outgoing)!! as A2BListItemWithRadioButton }
    private val itemReturn by lazy { findViewById<View>(R.id.preferred_currency_item_return)!! as A2BListItemWithRadioButton }
    /**
     * Assigned by show() before the sheet is displayed, so the select button's listener can invoke
     * it.
     */
    private lateinit var selectPreferredCurrencyAction: (CurrencyModel) -> Unit

    init {
        selectButton.setOnClickListener {
            selectPreferredCurrencyAction.invoke(requireNotNull(selectedCurrency))
            dismiss()
        }

        itemOutgoing.group = PREFERRED_CURRENCY_GROUP
        itemReturn.group = PREFERRED_CURRENCY_GROUP

        itemOutgoing.subtitle = null
        itemReturn.subtitle = null
    }

    fun show(
        currencyOutgoing: CurrencyModel,
        currencyReturn: CurrencyModel,
        action: (CurrencyModel) -> Unit
    ) {
        selectPreferredCurrencyAction = action
        show()
        render(currencyOutgoing, currencyReturn)
    }

    private fun render(currencyOutgoing: CurrencyModel, currencyReturn: CurrencyModel) {
        // Each call of show() disables the button and unchecks both items, so a choice from an
        // earlier showing does not carry over into this one.
        selectButton.isEnabled = false

        setItem(currencyOutgoing, true)
        setItem(currencyReturn, false)
    }

    private fun setItem(currency: CurrencyModel, isOutgoing: Boolean) {
        val item = if (isOutgoing) itemOutgoing else itemReturn

        item.title = currency.code
        item.isChecked = false
        // The listener captures this call's currency. A tap on the outgoing item therefore stores
        // currencyOutgoing and enables the select button.
        item.listener = { _ ->
            selectButton.isEnabled = true
            selectedCurrency = currency
        }
    }

    companion object {
        private const val PREFERRED_CURRENCY_GROUP = "PREFERRED_CURRENCY_GROUP"
    }
}
