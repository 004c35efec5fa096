@file:JvmName("ApplicationKt")

package fenrivik

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import fenrivik.common.di.ApplicationComponent

val FragmentActivity.applicationComponent: ApplicationComponent
    get() = (application as Application).applicationComponent

val Fragment.applicationComponent: ApplicationComponent
    get() = activity!!.applicationComponent

val View.applicationComponent: ApplicationComponent
    get() = (context.applicationContext as Application).applicationComponent
