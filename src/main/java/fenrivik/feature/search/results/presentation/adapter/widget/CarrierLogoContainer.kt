/*
 * Shows carrier logos in a horizontal row, each loaded by Picasso from a URL. Every render reuses
 * the image views created by earlier calls and adds new ones only when there are more URLs than
 * views. Views beyond the current URL count are hidden, not removed.
 */
package fenrivik.feature.search.results.presentation.adapter.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.squareup.picasso.Picasso
import fenrivik.extension.setVisible
import fenrivik.feature.search.results.R
import fenrivik.applicationComponent

class CarrierLogoContainer @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Lazy, so the application component is only reached on the first render.
     */
    private val picasso: Picasso by lazy {
        applicationComponent.picasso()
    }
    /**
     * Holds the created views in the same order they were added as children, so an index here
     * matches a position in the row.
     */
    private val images: MutableList<ImageView> = mutableListOf()

    init {
        orientation = HORIZONTAL
    }

    fun render(urls: Set<String>) {
        // Iterates in the set's own order; duplicate URLs are already collapsed by the set.
        urls.forEachIndexed { index, url ->

            // Reuse existing image views, create new ones only when needed
            val imageView = when {
                index <= images.lastIndex -> images[index]
                else -> {
                    val imageView = createImageView()
                    images += imageView
                    addView(imageView)
                    imageView
                }
            }
            picasso
                    .load(url)
                    .into(imageView)
        }

        // For example, rendering 3 URLs and then 2 keeps the third view but hides it.
        images.forEachIndexed { index, imageView ->
            imageView.setVisible(index < urls.size)
        }
    }

    fun createImageView(): AppCompatImageView {
        return AppCompatImageView(context).apply {
            val size = resources.getDimensionPixelSize(R.dimen.size_xxlarge)
            val margin = resources.getDimensionPixelSize(R.dimen.size_small)
            layoutParams = LinearLayout.LayoutParams(size, size).apply {
                // Only a right margin, so logos are spaced apart with no leading gap.
                setMargins(0, 0, margin, 0)
            }
        }
    }
}
