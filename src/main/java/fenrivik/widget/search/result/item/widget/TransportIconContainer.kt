/*
 * Draws a horizontal chain of transport-type icons joined by "+" signs, such as bus + train, and
 * reuses views across renders. renderTransportIcons maps each type to an icon through
 * renderImagesForIndex. getOrCreatePairForIndex supplies a cached (plus, icon) pair or appends a
 * new one to both the list and the layout. Afterwards, setPairVisibility hides every pair whose
 * index is not below the number of types. Rendering {BUS, TRAIN} shows bus, plus, train; a later
 * render of {PLANE} shows only the plane and hides the second pair.
 */
package fenrivik.widget.search.result.item.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import fenrivik.extension.setTintColor
import fenrivik.extension.setVisible
import fenrivik.model.TransportModel
import fenrivik.model.TransportModel.Type.BUS
import fenrivik.model.TransportModel.Type.PLANE
import fenrivik.model.TransportModel.Type.RIDE_SHARE
import fenrivik.model.TransportModel.Type.TRAIN
import fenrivik.widget.search.result.item.R

class TransportIconContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Pair i owns child views in the order plus, icon; the plus is null only for index 0, and
     * pairs are never removed.
     */
    private val imagePairs = mutableListOf<Pair<AppCompatImageView?, AppCompatImageView>>()

    init {
        orientation = HORIZONTAL
    }

    fun renderTransportIcons(types: Set<TransportModel.Type>) {
        types.forEachIndexed { index, type ->
            renderImagesForIndex(index, type)
        }

        // Hidden pairs stay attached, so the list grows only when more types arrive than any
        // earlier render had.
        imagePairs.forEachIndexed { index, pair ->
            setPairVisibility(pair, index < types.size)
        }
    }

    fun renderImagesForIndex(index: Int, type: TransportModel.Type) {
        // The plus view is ignored here because its drawable and tint are fixed when it is
        // created.
        val (_, image) = getOrCreatePairForIndex(index)
        when (type) {
            BUS -> R.drawable.ic_transport_bus_24
            PLANE -> R.drawable.ic_transport_plane_24
            RIDE_SHARE -> R.drawable.ic_transport_car_24
            TRAIN -> R.drawable.ic_transport_train_24
            else -> R.drawable.ic_transport_train_24
        }.also(image::setImageResource)
    }


    fun getOrCreatePairForIndex(index: Int): Pair<AppCompatImageView?, AppCompatImageView> {
        // A miss is only expected at index == imagePairs.size, because callers walk the indexes
        // upward from 0, so appending keeps list positions and child order aligned.
        imagePairs.getOrNull(index)?.let { return it }

        // The first icon has no leading "+" separator
        val plus = if (index == 0) null else createPlusImage().also(::addView)
        val typeImage = createTypeImage().also(::addView)

        return (plus to typeImage).also(imagePairs::add)
    }

    fun createTypeImage(): AppCompatImageView {
        return AppCompatImageView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    fun createPlusImage(): AppCompatImageView {
        return AppCompatImageView(context).apply {
            val size = context.resources.getDimensionPixelSize(R.dimen.size_medium)
            layoutParams = LinearLayout.LayoutParams(size, size).apply {
                gravity = Gravity.CENTER_VERTICAL
            }

            setImageResource(R.drawable.ic_add)
            setTintColor(R.color.a2b_medium_grey)
        }
    }

    fun setPairVisibility(
        pair: Pair<AppCompatImageView?, AppCompatImageView>,
        visible: Boolean
    ) {
        // The first pair has no plus, so only its icon is toggled.
        pair.first?.setVisible(visible)
        pair.second.setVisible(visible)
    }

}
