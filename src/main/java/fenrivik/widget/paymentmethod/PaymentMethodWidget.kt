/*
 * Shows one payment-method row. The constructor inflates the child views into the widget and sets
 * its height, white background and padding. render then fills the title, subtitle and logo from a
 * PaymentMethodItem, and the item's type decides what the trailing action icon does. The stored
 * model is shared with renderSubTitle and with the popup menu, whose delete entry hands it to
 * paymentMethodDeleteListener. render must therefore run before either of them reads the model.
 */
package fenrivik.widget.paymentmethod

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import fenrivik.extension.setVisible

@SuppressLint("ViewConstructor")
class PaymentMethodWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    /**
     * Set only by render, so calling renderSubTitle before any render throws
     * UninitializedPropertyAccessException.
     */
    lateinit var model: PaymentMethodItem
    var paymentMethodDeleteListener: (PaymentMethodItem) -> Unit = {}
    private val title by lazy { findViewById<AppCompatTextView>(R.id.payment_method_item_title) }
    private val subtitle by lazy { findViewById<AppCompatTextView>(R.id.payment_method_item_subtitle) }
    private val logo by lazy { findViewById<AppCompatImageView>(R.id.payment_method_item_logo) }
    private val actionIcon by lazy { findViewById<AppCompatImageView>(R.id.payment_method_item_action_icon) }
    /**
     * Created on the first MENU render and reused after that. Its click handler reads
     * paymentMethodDeleteListener and model at click time, so later changes to them still apply.
     */
    private val popupMenu by lazy { createPopUpMenu() }

    init {
        // Inflates into this widget, so the lazy findViewById lookups above resolve against these
        // children.
        ViewGroup.inflate(context, R.layout.layout_payment_method_widget, this)

        context.resources.let {
            layoutParams =
                ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    it.getDimensionPixelSize(R.dimen.layout_xxxlarge)
                )

            setBackgroundColor(ContextCompat.getColor(context, R.color.a2b_white))
            setPadding(
                it.getDimensionPixelSize(R.dimen.size_large),
                it.getDimensionPixelSize(R.dimen.size_small),
                0,
                it.getDimensionPixelSize(R.dimen.size_small)
            )
        }
    }

    fun render(model: PaymentMethodItem) {
        this@PaymentMethodWidget.model = model
        title.text = model.title
        renderSubTitle()
        logo.setImageResource(model.logoDrawableRes)
        // Restores the white background, because a LIST_ITEM render replaces it with the ripple
        // drawable and a later render of another type must undo that.
        setBackgroundColor(ContextCompat.getColor(context, R.color.a2b_white))

        when (model.type) {
            PaymentMethodItem.Type.DEFAULT -> actionIcon.setVisible(false)
            PaymentMethodItem.Type.LIST_ITEM -> renderTypeListItem()
            PaymentMethodItem.Type.CHECKED ->
                renderActionIcon(R.drawable.ic_check_green, null)
            PaymentMethodItem.Type.MENU ->
                renderActionIcon(R.drawable.ic_menu_overflow) { popupMenu.show() }
        }
    }

    fun renderSubTitle() {
        // A null or empty subtitle hides the view. An expired item is tinted with the error color,
        // otherwise medium grey.
        if (model.subtitle?.isNotEmpty() == true) {
            subtitle.setVisible(true)
            subtitle.text = model.subtitle
            ContextCompat.getColor(
                context,
                if (model.isExpired) R.color.a2b_error else R.color.a2b_medium_grey
            )
                .let(subtitle::setTextColor)
        } else {
            subtitle.setVisible(false)
        }
    }

    @SuppressLint("RestrictedApi")
    fun renderTypeListItem() {
        actionIcon.setVisible(false)
        // Resolves the theme's selectableItemBackground to a resource id, giving the whole row a
        // touch ripple instead of a plain white background.
        val outValue = TypedValue()
        context.theme.resolveAttribute(
            android.R.attr.selectableItemBackground,
            outValue,
            true
        )

        setBackgroundResource(outValue.resourceId)
    }

    /**
     * CHECKED passes a null handler, so the check mark shows but ignores taps.
     */
    fun renderActionIcon(@DrawableRes icon: Int, handler: ((View) -> Unit)?) {
        actionIcon.apply {
            setVisible(true)
            setImageResource(icon)
            // A null handler clears any previously set click listener
            setOnClickListener(handler?.let { View.OnClickListener(it) })
        }
    }

    @SuppressLint("RestrictedApi")
    fun createPopUpMenu(): PopupMenu {
        return PopupMenu(context, actionIcon).also {
            it.inflate(R.menu.menu_list_item_payment_method)
            // Returns true, meaning the click was handled, only for action_delete. Any other item
            // returns false.
            it.setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.action_delete -> paymentMethodDeleteListener(model)
                    else -> return@setOnMenuItemClickListener false
                }

                true
            }
        }
    }
}
