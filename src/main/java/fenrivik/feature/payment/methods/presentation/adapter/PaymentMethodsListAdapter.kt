/*
 * Shows stored payment methods in a RecyclerView. setItems converts each domain model into a
 * display item, diffs the new items against the list currently shown and dispatches the changes.
 * The adapter then binds items into view holders by position. The display text is built from two
 * localized strings loaded lazily from the context. Every view holder gets the same delete
 * listener, so that callback decides what deleting an item does.
 */
package fenrivik.feature.payment.methods.presentation.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import fenrivik.feature.payment.methods.R
import fenrivik.model.PaymentMethodModel
import fenrivik.widget.paymentmethod.PaymentMethodItem

class PaymentMethodsListAdapter(
  private val context: Context,
  private val deletePaymentMethodListener: (item: PaymentMethodItem) -> Unit
) : RecyclerView.Adapter<PaymentMethodsListViewHolder>() {

  /**
   * Loaded the first time a card is mapped rather than at construction; both strings prefix the
   * card-specific text built in mapCreditCard.
   */
  private val stringEndsIn by lazy { context.getString(R.string.payment_methods_ends_in) }
  private val stringExpires by lazy { context.getString(R.string.payment_methods_expires) }

  /**
   * Starts empty, so the first setItems reports every item as inserted; each update replaces the
   * whole list instead of changing it in place.
   */
  private var items: List<PaymentMethodItem> = mutableListOf()

  fun setItems(models: List<PaymentMethodModel>) {
    val newItems = models.map()
    // Diffs the list currently shown against the new one: items are matched by token, and a
    // matched item is refreshed only when the whole item differs.
    val result = DiffUtil.calculateDiff(DiffUtilCallback(items, newItems))
    result.dispatchUpdatesTo(this)
    items = newItems
  }

  override fun onBindViewHolder(viewHolder: PaymentMethodsListViewHolder, position: Int) {
    viewHolder.bind(items[position])
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentMethodsListViewHolder {
    return PaymentMethodsListViewHolder(parent, deletePaymentMethodListener)
  }

  override fun getItemCount(): Int {
    return items.size
  }

  /**
   * Private extension with no arguments that delegates to the standard map with a lambda. Any
   * model other than StoredCreditCard throws IllegalStateException, so one unsupported entry fails
   * the whole setItems call.
   */
  private fun List<PaymentMethodModel>.map(): List<PaymentMethodItem> {
    return map { model ->
      when(model) {
        is PaymentMethodModel.StoredCreditCard -> mapCreditCard(model)
        else -> throw IllegalStateException("Model not supported: $model")
      }
    }
  }

  private fun mapCreditCard(item: PaymentMethodModel.StoredCreditCard): PaymentMethodItem {
    // The month is zero-padded to two digits: month 3 becomes "03" and month 11 stays "11". The
    // year is appended unchanged after the slash.
    val date = "${item.expirationMonth.toString().padStart(2, '0')}/${item.expirationYear}"
    return PaymentMethodItem(
      item.token,
      logoDrawableRes = when (item.brand) {
        // Each known brand picks its own logo; UNKNOWN and any other brand share the generic card
        // logo.
        PaymentMethodModel.Brand.VISA -> R.drawable.logo56dp_visa
        PaymentMethodModel.Brand.MASTERCARD -> R.drawable.logo56dp_mastercard
        PaymentMethodModel.Brand.AMERICAN_EXPRESS -> R.drawable.logo56dp_amex
        PaymentMethodModel.Brand.UNKNOWN -> R.drawable.logo56dp_unknown_card
        else -> {
          R.drawable.logo56dp_unknown_card
        }
      },
      title = "$stringEndsIn ${item.lastFourDigits}",
      subtitle = "$stringExpires $date",
      type = PaymentMethodItem.Type.MENU
    )
  }

  /**
   * The token is the item's identity, so a card whose text changes but whose token stays the same
   * keeps its row and is rebound, rather than being removed and inserted again.
   */
  private class DiffUtilCallback(
    val oldItems: List<PaymentMethodItem>,
    val newItems: List<PaymentMethodItem>
  ) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
      return oldItems.size
    }

    override fun getNewListSize(): Int {
      return newItems.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
      val oldModel = oldItems[oldItemPosition]
      val newModel = newItems[newItemPosition]
      return oldModel.token == newModel.token
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
      val oldModel = oldItems[oldItemPosition]
      val newModel = newItems[newItemPosition]
      return oldModel == newModel
    }
  }
}
