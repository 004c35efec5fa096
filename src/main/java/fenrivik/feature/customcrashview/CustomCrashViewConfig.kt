/*
 * Registers CrashView as the error activity shown after a crash and the given class as the
 * activity a restart launches.
 */
package fenrivik.feature.customcrashview

import android.app.Activity

import cat.ereza.customactivityoncrash.config.CaocConfig

object CustomCrashViewConfig {
    fun apply(restartActivityClass: Class<out Activity>) {
        CaocConfig.Builder.create()
                .restartActivity(restartActivityClass)
                .errorActivity(CrashView::class.java)
                .apply()
    }
}
