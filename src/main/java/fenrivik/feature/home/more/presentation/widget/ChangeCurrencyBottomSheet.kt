/*
 * Lists currencies as radio rows in a scrollable bottom sheet and hands the picked one to a
 * callback. show stores the current currency and the callback before the first display triggers
 * onCreate, which builds the rows once. Each tap dismisses the sheet, and the callback runs only
 * for a different code.
 */
package fenrivik.feature.home.more.presentation.widget

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import fenrivik.components.A2BListItemWithRadioButtonAndLabel
import fenrivik.feature.home.more.R
import fenrivik.model.CurrencyModel
import fenrivik.widget.bottomsheet.ScrollableBottomSheetDialog

class ChangeCurrencyBottomSheet(context: Context, private val currencies: List<CurrencyModel>) : ScrollableBottomSheetDialog(context,
        R.layout.view_change_currency_content,
        R.layout.view_change_currency_header) {

    private val itemsContainer: ViewGroup by lazy {
        findViewById<ViewGroup>(R.id.change_currency_content_container)!!
    }

    private lateinit var changeCurrencyAction: (CurrencyModel) -> Unit
    private lateinit var currentCurrency: CurrencyModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // createItem reads currentCurrency, so the rows can only be built after show has assigned
        // it.
        currencies.forEach { item ->
            itemsContainer.addView(createItem(item))
        }
    }

    fun show(currentCurrency: CurrencyModel, changeCurrencyAction: (CurrencyModel) -> Unit) {
        this.changeCurrencyAction = changeCurrencyAction
        this.currentCurrency = currentCurrency
        super.show()
    }

    private fun createItem(model: CurrencyModel): View {
        val title = with(model) {
            if (enabled) code else
                "$code - ${context.getString(R.string.general_coming_soon)}"
        }

        val view = A2BListItemWithRadioButtonAndLabel(context).apply {
            group = "currencyList"
            this.title = title
            label = model.symbol
            // The match is by code, not by object equality.
            isChecked = model.code == currentCurrency.code
            // Enabled rows get a click listener; other rows get none, are disabled and are drawn
            // at 40% opacity.
            if (model.enabled) {
                listener = {
                    onCurrencyClick(model)
                }
            } else {
                isEnabled = false
                alpha = 0.4f
            }
        }

        return view
    }

    private fun onCurrencyClick(model: CurrencyModel) {
        dismiss()
        if (model.code != currentCurrency.code) {
            changeCurrencyAction(model)
        }
    }
}
