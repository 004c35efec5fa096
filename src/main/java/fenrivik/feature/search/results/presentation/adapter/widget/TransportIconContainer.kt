/*
 * Renders transport type icons in a horizontal row, with a plus sign between consecutive icons.
 * Each index owns a pair of views, an optional plus image and a type image, created lazily and
 * kept for later renders. renderTransportIcons fills pairs from index 0 upward, then hides every
 * pair past the number of types.
 */
package fenrivik.feature.search.results.presentation.adapter.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import fenrivik.extension.setTintColor
import fenrivik.extension.setVisible
import fenrivik.feature.search.results.R
import fenrivik.model.TransportModel

class TransportIconContainer @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The plus view is null only for the pair at index 0.
     */
    private val imagePairs: MutableList<Pair<AppCompatImageView?, AppCompatImageView>> = mutableListOf()

    init {
        orientation = HORIZONTAL
    }

    fun renderTransportIcons(types: Set<TransportModel.Type>) {
        types.forEachIndexed { index, type ->
            renderImagesForIndex(index, type)
        }
        // For example, going from 3 types to 1 hides the second and third pairs, plus signs
        // included.
        imagePairs.forEachIndexed { index, pair ->
            pair.setPairVisibility(index < types.size)
        }
    }

    fun renderImagesForIndex(index: Int, type: TransportModel.Type) {
        // The plus view is left unchanged here; only the type icon is updated.
        val (_, typeImageView) = getOrCreatePairForIndex(index)
        // Types without a branch of their own fall back to the train icon.
        typeImageView.setImageResource(when (type) {
            TransportModel.Type.TRAIN -> R.drawable.ic_transport_train_24
            TransportModel.Type.PLANE -> R.drawable.ic_transport_plane_24
            TransportModel.Type.BUS -> R.drawable.ic_transport_bus_24
            TransportModel.Type.RIDE_SHARE -> R.drawable.ic_transport_car_24
            else -> R.drawable.ic_transport_train_24
        })
    }

    /**
     * A new pair is appended at the end, so callers must ask for indexes in order from 0, as
     * renderTransportIcons does, for the list position to match the index.
     */
    fun getOrCreatePairForIndex(index: Int): Pair<AppCompatImageView?, AppCompatImageView> = imagePairs.getOrNull(index) ?: run {
        // The first icon has no leading plus sign
        val hasPlusImage = index != 0
        val newPlusImageView = if (hasPlusImage) {
            createPlusImage().apply {
                // Added before the type view so that each plus sign sits to the left of its icon.
                addView(this)
            }
        } else {
            null
        }

        val newTypeImageView = createTypeImage().apply {
            addView(this)
        }
        val pair = newPlusImageView to newTypeImageView
        imagePairs.add(pair)
        pair
    }

    fun createTypeImage() = AppCompatImageView(context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun createPlusImage() = AppCompatImageView(context).apply {
        layoutParams = LinearLayout.LayoutParams(
                resources.getDimensionPixelSize(R.dimen.size_medium),
                resources.getDimensionPixelSize(R.dimen.size_medium)
        ).apply {
            gravity = Gravity.CENTER_VERTICAL
        }
        setImageResource(R.drawable.ic_add)
        // The tint is applied to the plus icon, so it does not use the drawable's own colour.
        setTintColor(R.color.md_grey_600)
    }

    fun Pair<AppCompatImageView?, AppCompatImageView>.setPairVisibility(visible: Boolean) {
        // Safe call, because the first pair has no plus view to show or hide.
        first?.setVisible(visible)
        second.setVisible(visible)
    }
}
