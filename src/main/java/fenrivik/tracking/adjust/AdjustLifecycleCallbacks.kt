/*
 * Forwards each activity resume and pause to the given Adjust instance, so the SDK is told each
 * time an activity comes to or leaves the foreground; all other lifecycle callbacks do nothing.
 */
package fenrivik.tracking.adjust

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.adjust.sdk.AdjustInstance

class AdjustLifecycleCallbacks(val adjust: AdjustInstance) : Application.ActivityLifecycleCallbacks {
    override fun onActivityStopped(activity: Activity) {
    }
    override fun onActivityStarted(activity: Activity) {
    }
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle?){
    }
    override fun onActivityDestroyed(activity: Activity) {
    }
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
    }
    /**
     * Runs for every resumed activity, so moving from one activity to another yields a pause
     * followed by a resume.
     */
    override fun onActivityResumed(activity: Activity) {
        adjust.onResume()
    }
    override fun onActivityPaused(activity: Activity) {
        adjust.onPause()
    }
}
