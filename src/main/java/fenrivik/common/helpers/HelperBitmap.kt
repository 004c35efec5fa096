package fenrivik.common.helpers

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.annotation.DrawableRes

object HelperBitmap {

    /**
     * Decodes a bitmap resource scaled down by a power of two to no less than the screen's size.
     */
    fun decodeFullscreen(resources: Resources, @DrawableRes resId: Int): Bitmap {
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
            inSampleSize = 1
        }
        BitmapFactory.decodeResource(resources, resId, options)
        val metrics = resources.displayMetrics
        while (options.outWidth / (options.inSampleSize * 2) >= metrics.widthPixels &&
                options.outHeight / (options.inSampleSize * 2) >= metrics.heightPixels) {
            options.inSampleSize *= 2
        }
        options.inJustDecodeBounds = false
        return BitmapFactory.decodeResource(resources, resId, options)
    }
}
