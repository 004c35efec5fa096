/*
 * Inflates and binds one native ad row in a RecyclerView. The constructor registers each child
 * view with the UnifiedNativeAdView as the matching ad asset. render shows placeholder text while
 * the AdStateHolder reports the ad as not loaded. Once it is loaded, render asks the holder for
 * the ad and fills the views through populateUnifiedNativeAdView, which ends by handing the ad to
 * the registered view. Both paths route every text through setData, which picks the visibility,
 * text color and background for each label.
 */
package fenrivik.widget.ad

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import fenrivik.extension.setVisible
import fenrivik.widget.ad.state.AdStateHolder
import kotlin.ranges.coerceAtLeast

class AdViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context)
        .inflate(R.layout.search_result_item_ad, parent, false)
) {
    val icon: ImageView = itemView.findViewById(R.id.ad_app_icon)
    val headlineLabel: TextView = itemView.findViewById(R.id.ad_headline)
    val bodyLabel: TextView = itemView.findViewById(R.id.ad_body)
    val advertiserLabel: TextView = itemView.findViewById(R.id.ad_advertiser)
    val priceLabel: TextView = itemView.findViewById(R.id.ad_price)
    val actionButton: Button = itemView.findViewById(R.id.ad_call_to_action)

    private val adView: UnifiedNativeAdView =
        itemView.findViewById<UnifiedNativeAdView>(R.id.ad_unifiedNativeAdView).apply {
            this.iconView = icon
            headlineView = headlineLabel
            bodyView = bodyLabel
            advertiserView = advertiserLabel
            priceView = priceLabel
            callToActionView = actionButton
        }

    /**
     * Colors, the corner radius and the placeholder strings are resolved once, on first use, from
     * the item view's context, and are reused each time this holder is rebound.
     */
    private val grayColor by lazy { ContextCompat.getColor(itemView.context, R.color.a2b_background) }
    private val blueColor by lazy { ContextCompat.getColor(itemView.context, R.color.a2b_primary) }
    private val textPrimaryColor by lazy { ContextCompat.getColor(itemView.context, R.color.a2b_black) }
    private val textSecondaryColor by lazy { ContextCompat.getColor(itemView.context, R.color.a2b_medium_grey) }
    private val transparentColor by lazy { ContextCompat.getColor(itemView.context, R.color.a2b_transparent) }

    private val iconCornerRadius by lazy { itemView.context.resources.getDimension(R.dimen.size_xsmall) }

    private val placeHolderHeadline by lazy { itemView.context.getString(R.string.ad_placeholder_headline) }
    private val placeHolderBody by lazy { itemView.context.getString(R.string.ad_placeholder_body) }
    private val placeHolderAdvertiser by lazy { itemView.context.getString(R.string.ad_placeholder_advertiser) }
    private val placeHolderPrice by lazy { itemView.context.getString(R.string.ad_placeholder_price) }
    private val placeHolderAction by lazy { itemView.context.getString(R.string.ad_placeholder_action) }

    fun render(adStateHolder: AdStateHolder) {
        if (!adStateHolder.isLoaded) {
            setViewLoading()
        } else {
            // Only bind the ad if this holder still shows the position it was requested for
            adStateHolder.onAdReady(adapterPosition) { ad, position ->
                if (position == adapterPosition) {
                    populateUnifiedNativeAdView(ad)
                }
            }
        }
    }

    private fun populateUnifiedNativeAdView(ad: UnifiedNativeAd) {
        // Assets the ad lacks come back null and setData hides their views; present ones get a
        // non-gray color, so their background becomes transparent.
        setData(headlineLabel, ad.headline, textPrimaryColor)
        setData(actionButton, ad.callToAction, blueColor)
        setData(priceLabel, ad.price, blueColor)
        setData(bodyLabel, ad.body, textSecondaryColor)
        setData(advertiserLabel, ad.advertiser, textSecondaryColor)

        if (ad.icon == null) {
            icon.setVisible(false)
        } else {
            // The icon is set as the ImageView's background with rounded corners, not as its image
            // drawable.
            icon.background = getRoundedDrawable(ad.icon.drawable)
            icon.setVisible(true)
        }

        // The ad is handed to the registered view only after all assets have been written.
        adView.setNativeAd(ad)
    }

    private fun setViewLoading() {
        // This clears any image and replaces a previous ad's rounded background with a plain gray
        // square.
        icon.setImageDrawable(null)
        icon.setBackgroundColor(grayColor)

        // These calls use the default gray text color, which setData pairs with a gray background,
        // so each placeholder line shows as a solid gray block.
        setData(headlineLabel, placeHolderHeadline)
        setData(bodyLabel, placeHolderBody)
        setData(advertiserLabel, placeHolderAdvertiser)
        setData(priceLabel, placeHolderPrice)
        setData(actionButton, placeHolderAction)
    }

    /**
     * For example, null data only hides the view, while a price of "1.99" with blueColor becomes
     * blue text on a transparent background.
     */
    private fun setData(view: TextView, data: String?, color: Int = grayColor) {
        if (data == null) {
            view.setVisible(false)
        } else {
            view.setVisible(true)
            view.text = data
            view.setTextColor(color)
            // Gray is passed only for placeholders, so only placeholders get a matching gray
            // background.
            if (color == grayColor) {
                view.setBackgroundColor(grayColor)
            } else {
                view.setBackgroundColor(transparentColor)
            }
        }
    }

    /**
     * The drawable is converted to a bitmap first, because a RoundedBitmapDrawable wraps a Bitmap.
     */
    private fun getRoundedDrawable(drawable: Drawable): Drawable {
        val rounded = RoundedBitmapDrawableFactory.create(
            icon.resources,
            drawableToBitmap(drawable)
        )

        rounded.cornerRadius = iconCornerRadius
        rounded.setAntiAlias(true)
        return rounded
    }

    private fun drawableToBitmap(drawable: Drawable): Bitmap {
        if (drawable is BitmapDrawable) {
            // A bitmap drawable's own bitmap is returned directly, with no copy.
            return drawable.bitmap
        }

        // Bounds of 0,0,48,48 give a 48x48 bitmap. Unset bounds fall back to the intrinsic size,
        // which is -1 for drawables without one and becomes 1 after coerceAtLeast.
        val width = if (!drawable.bounds.isEmpty) drawable.bounds.width() else drawable.intrinsicWidth
        val height = if (!drawable.bounds.isEmpty) drawable.bounds.height() else drawable.intrinsicHeight

        val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // This changes the caller's drawable bounds to the bitmap size.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)

        return bitmap
    }
}
