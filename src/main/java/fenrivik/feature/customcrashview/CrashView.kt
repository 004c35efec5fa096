/*
 * Crash screen: it reads the crash config from the launching intent and finishes at once if there
 * is none; otherwise it tracks the view, shows a message and wires a restart button. Three body
 * parts run XML animations while the train loops: once laid out it sits a sixth of its width to
 * the left, waits 1000 ms, runs forward in 200 ms, pauses 600 ms, drifts back in 1000 ms, pauses
 * 100 ms and repeats. onDestroy stops the loop.
 */
package fenrivik.feature.customcrashview

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AnimationUtils
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import cat.ereza.customactivityoncrash.CustomActivityOnCrash

import fenrivik.R
import fenrivik.getApplicationComponent
import fenrivik.tracking.Tracker
import fenrivik.tracking.TrackingEvent
import fenrivik.tracking.TrackingView

class CrashView : AppCompatActivity() {
    /**
     * Forward target of the train; it stays 0, so the train returns to its laid-out position.
     */
    private var trainPositionEnd = 0F
    private var trainPositionStart = 0F

    val armPlane by lazy { findViewById<View>(R.id.crash_view_arm_plane) }
    val armBus by lazy { findViewById<View>(R.id.crash_view_arm_bus) }
    val legs by lazy { findViewById<View>(R.id.crash_view_legs) }
    val train by lazy { findViewById<View>(R.id.crash_view_train) }



    val restartBtn by lazy { findViewById<View>(R.id.crash_view_restart) }
    val messageLabel by lazy { findViewById<TextView>(R.id.crash_view_message) }

    private val trainInterpolatorForward = AccelerateInterpolator()
    private val trainStopHandler = Handler()

    // duration of the train's forward run in milliseconds
    private val trainRunDuration = 200L

    val tracker: Tracker by lazy { getApplicationComponent().tracker() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.crash_view)
        val config = CustomActivityOnCrash.getConfigFromIntent(intent)
        if (config == null) {
            finish()
            return
        }
        tracker.trackView(TrackingView.CRASH_VIEW)
        // The ":poop:" token in the resource is swapped for an emoji written as a UTF-16 surrogate
        // pair.
        messageLabel.text = getString(R.string.crash_view_screen_message)
                .replace(":poop:", "\uD83D\uDCA9")
        restartBtn.setOnClickListener {
            tracker.trackEvent(TrackingEvent.CRASH_VIEW_RESTART_CLICKED)
            // Restarts with the same config read from the intent, so it uses the restart activity
            // registered at setup.
            CustomActivityOnCrash.restartApplication(this, config)
        }

        armPlane.startAnimation(AnimationUtils.loadAnimation(this, R.anim.arm_plane_animation))
        armBus.startAnimation(AnimationUtils.loadAnimation(this, R.anim.arm_bus_animation))
        legs.startAnimation(AnimationUtils.loadAnimation(this, R.anim.legs_animation))
        // Posted so it runs after layout; before that the width is 0. A 600 px wide train starts
        // at -100.
        train.post {
            trainPositionStart = -(train.width / 6).toFloat()
            train.translationX = trainPositionStart
            trainStopHandler.postDelayed({ animateTrainForward() }, trainRunDuration * 5)
        }
    }

    override fun onDestroy() {
        // A null token removes every pending callback, so no queued step runs on a destroyed
        // activity.
        trainStopHandler.removeCallbacksAndMessages(null)
        train.animate().cancel()
        super.onDestroy()
    }

    fun animateTrainForward() {
        train
                .animate()
                .translationX(trainPositionEnd)
                .setDuration(trainRunDuration)
                .setInterpolator(trainInterpolatorForward)
                .withEndAction { trainStopHandler.postDelayed({ animateTrainBack() }, trainRunDuration * 3) }
                .start()
    }

    fun animateTrainBack() {
        train
                .animate()
                .translationX(trainPositionStart)
                .setDuration(trainRunDuration * 5)
                .withEndAction { trainStopHandler.postDelayed({ animateTrainForward() }, trainRunDuration / 2) }
                .start()
    }
}
