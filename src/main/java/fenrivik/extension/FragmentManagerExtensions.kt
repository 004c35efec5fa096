/*
 * Helpers that commit fragment transactions allowing state loss and that swap fragments with a
 * circular reveal. replaceWithReveal adds the incoming fragment over the outgoing one, starts the
 * reveal when a view is created, and removes the outgoing fragment once the duration has passed.
 */
package fenrivik.extension

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewAnimationUtils
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

/**
 * commitAllowingStateLoss does not throw after state is saved, but the change may then be lost on
 * restore.
 */
fun FragmentManager.inTransaction(func: FragmentTransaction.() -> Unit) = beginTransaction().apply {
    func()
}.commitAllowingStateLoss()

fun FragmentManager.replaceWithReveal(@IdRes containerId: Int, fragmentIn: Fragment, fragment: Fragment?, tag: String,
                                      startX: Int, startY: Int, duration: Long = 500L) {
    if (fragment == null) {
        inTransaction {
            add(containerId, fragmentIn, tag)
        }
        return
    }

    // This callback is registered before the add so that it sees the new view. It reacts to the
    // next fragment view created in this manager without checking which fragment it belongs to,
    // and it unregisters after the first one.
    registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
            super.onFragmentViewCreated(fm, f, v, savedInstanceState)
            f.startCircularReveal(startX, startY, duration)
            this@replaceWithReveal.unregisterFragmentLifecycleCallbacks(this)

            // The old fragment stays in place until the reveal ends, and any RuntimeException from
            // removing it is swallowed.
            Handler().postDelayed({
                try {
                    inTransaction {
                        remove(fragment)
                    }
                } catch (e: RuntimeException) {}
            }, duration)
        }
    }, false)

    inTransaction {
        add(containerId, fragmentIn, tag)
    }
}

fun Fragment.startCircularReveal(xPoint: Int, yPoint: Int, duration: Long) {
    // The reveal waits for the next layout so the view's bounds are known.
    view?.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            v.removeOnLayoutChangeListener(this)
            // This is the distance from the origin to the bottom-right corner, for example right
            // 1080 and bottom 1920 give 2202.
            val radius = Math.hypot(right.toDouble(), bottom.toDouble()).toInt()
            ViewAnimationUtils.createCircularReveal(v, xPoint, yPoint, 0f, radius.toFloat()).apply {
                this.duration = duration
                start()
            }
        }
    })
}
