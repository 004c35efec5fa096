/*
 * Tints an ImageView with a resolved color resource; SRC_IN keeps the image's alpha and replaces
 * its colors.
 */
package fenrivik.extension

import android.graphics.PorterDuff
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

fun ImageView.setTintColor(@ColorRes colorRes: Int) =
        setColorFilter(ContextCompat.getColor(context, colorRes), PorterDuff.Mode.SRC_IN)
