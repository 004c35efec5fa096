/*
 * Android Application subclass that lazily builds the Dagger dependency graph and runs startup
 * work in onCreate. It registers notification channels, silences undeliverable RxJava errors, sets
 * performance collection from a remote config flag, and sets up the helper with a lazily read
 * flag. It also starts a background fetch of discounts and then translations, and initializes the
 * passenger repository. The static INSTANCE lets code without a Context reach the component, and
 * it is null until onCreate has run.
 */
package fenrivik

import androidx.appcompat.app.AppCompatDelegate
import com.google.firebase.perf.FirebasePerformance
import com.jakewharton.threetenabp.AndroidThreeTen
import fenrivik.common.di.AppModule
import fenrivik.common.di.ApplicationComponent
import fenrivik.common.di.DaggerApplicationComponent
import fenrivik.common.di.NetworkModule
import fenrivik.common.di.NotificationModule
import fenrivik.common.di.RepositoryModule
import fenrivik.common.di.SchedulerModule
import fenrivik.common.di.TrackingModule
import fenrivik.helper.ZenvotoHelper
import fenrivik.notifications.ChannelFactory
import io.reactivex.functions.Consumer
import io.reactivex.plugins.RxJavaPlugins
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

open class Application : android.app.Application() {

    /**
     * The graph is built on first access, which in onCreate happens inside
     * initFirebasePerformance, before the later startup steps use it.
     */
    val applicationComponent: ApplicationComponent by lazy {
        initApplicationComponent()
    }

    override fun onCreate() {
        super.onCreate()
        // Set first, so the companion applicationComponent accessor works for anything touched
        // during the rest of startup.
        INSTANCE = this

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        AndroidThreeTen.init(this)

        ChannelFactory.registerChannels(this)

        initRxJavaDefaultErrorHandler()
        initFirebasePerformance()
        ZenvotoHelper.initialize(this, applicationComponent.tracker(), applicationComponent.userPreferences()
        ) { applicationComponent.remoteConfig().getBoolean("flag_mobile_engagement_zenvoto_enabled") }
        // The coroutine is not tied to any lifecycle and onCreate does not wait for it; the
        // translation update runs only after fetch returns.
        GlobalScope.launch {
            applicationComponent.discountRepository().fetch()
            applicationComponent.translationsRepository().updateTranslations()
        }

        applicationComponent.passengerRepository().initialize()
    }

    fun initApplicationComponent(): ApplicationComponent =
            DaggerApplicationComponent.builder()
                    .appModule(AppModule(this))
                    .networkModule(NetworkModule(this))
                    .notificationModule(NotificationModule())
                    .repositoryModule(RepositoryModule())
                    .schedulerModule(SchedulerModule())
                    .trackingModule(TrackingModule())
                    .build()

    fun initRxJavaDefaultErrorHandler() {
        // Undeliverable RxJava errors are ignored
        RxJavaPlugins.setErrorHandler(Consumer { })
    }

    fun initFirebasePerformance() {
        val enabled = applicationComponent.remoteConfig()
                .getBoolean("flag_enable_performance_collection")

        FirebasePerformance.getInstance().isPerformanceCollectionEnabled = enabled
    }

    companion object {
        @JvmField
        var INSTANCE: Application? = null

        /**
         * Reading this before onCreate has set INSTANCE throws a NullPointerException.
         */
        val applicationComponent: ApplicationComponent
            get() = INSTANCE!!.applicationComponent
    }
}
