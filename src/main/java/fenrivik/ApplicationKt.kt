/*
 * Extension accessors reach the application's Dagger component from an activity, fragment or view
 * by casting to this app's Application class. The JvmName variants give Java callers plainly named
 * functions.
 */
@file:JvmName("ApplicationKt")

package fenrivik

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import fenrivik.common.di.ApplicationComponent

val FragmentActivity.applicationComponent: ApplicationComponent
    get() = (application as Application).applicationComponent

/**
 * Throws when the fragment is not attached to an activity.
 */
val Fragment.applicationComponent: ApplicationComponent
    get() = activity!!.applicationComponent

/**
 * Going through applicationContext works even when the view's context is an activity or a wrapper.
 */
val View.applicationComponent: ApplicationComponent
    get() = (context.applicationContext as Application).applicationComponent

@JvmName("applicationComponentOf")
fun FragmentActivity.getApplicationComponent(): ApplicationComponent = applicationComponent

@JvmName("applicationComponentOf")
fun Fragment.getApplicationComponent(): ApplicationComponent = applicationComponent

@JvmName("applicationComponentFor")
fun getApplicationComponent(activity: FragmentActivity): ApplicationComponent = activity.applicationComponent
