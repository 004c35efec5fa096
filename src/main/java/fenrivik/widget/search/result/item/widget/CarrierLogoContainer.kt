/*
 * Shows a horizontal row of carrier logos that Picasso loads from a set of URLs, reusing image
 * views between calls. render fills one view per URL in the set's iteration order, creating a view
 * through createImageView only when the cached list is too short, then hides the cached views that
 * go past the set.
 */
package fenrivik.widget.search.result.item.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.squareup.picasso.Picasso
import fenrivik.extension.setVisible
import fenrivik.applicationComponent
import fenrivik.widget.search.result.item.R

class CarrierLogoContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val picasso: Picasso by lazy { applicationComponent.picasso() }

    /**
     * Holds the views in child order and never shrinks, so its size is the largest URL count
     * rendered so far.
     */
    private val images = mutableListOf<ImageView>()

    init {
        orientation = HORIZONTAL
    }

    fun render(urls: Set<String>) {
        urls.forEachIndexed { index, value ->
            val image = images.getOrElse(index, {
                createImageView().also {
                    images.add(it)
                    addView(it)
                }
            })
            picasso.load(value).into(image)
        }

        images.forEachIndexed { index, image ->
            image.setVisible(index < urls.size)
        }
    }

    fun createImageView(): AppCompatImageView {
        return AppCompatImageView(context).apply {
            val size = resources.getDimensionPixelSize(R.dimen.size_xxlarge)
            val marginEnd = resources.getDimensionPixelSize(R.dimen.size_small)

            layoutParams = LinearLayout.LayoutParams(size, size).apply {
                setMargins(0, 0, marginEnd, 0)
            }
        }
    }
}
