/*
 * Click handler that throws an uncaught exception from the click callback, crashing the app on
 * every tap.
 */
package fenrivik.feature.debugscreen.presentation

import android.view.View

object CrashAppClickListener : View.OnClickListener {

  override fun onClick(v: View) {
    throw Exception("kaBOOOOM!\ntest crash happen \uD83C\uDF89\uD83C\uDF89\uD83C\uDF89")
  }
}
