package fenrivik.widget.rateus

import fenrivik.remoteconfig.RemoteConfig
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit
import kotlin.math.abs

class RateUsHelper(private val remoteConfig: RemoteConfig, private val preferences: RateUsPreferences) {
    //region Public API

    fun shouldShowRateUsDialog(): Boolean {
        if (!remoteConfig.getBoolean("flag_enable_rate_us")) {
            // Feature toggle is off
            return false
        }

        val hasUserRatedBefore = preferences.hasUserRatedBefore()
        // The cool-down length depends on whether the user has rated, so the rated flag is read
        // once and reused below.
        if (!hasDefinedPeriodPassedFromLastRating(hasUserRatedBefore)) {
            // The cool down period not passed yet
            return false
        }

        // Must equal the version written in setRateUsHasShownForCurrentVersion, or already-rated
        // users never count as shown for this version.
        val currentVersionOfTheApp = "2.9.1"
        val versionRateUsDialogIsShown = preferences.versionOfAppRateUsHasShown
        val shownForTheCurrentVersion = currentVersionOfTheApp == versionRateUsDialogIsShown

        return if (hasUserRatedBefore) {
            // The user already gave some rating ever. We need to show the dialog only if it was not shown for the current version
            !shownForTheCurrentVersion
        } else {
            // The user didn't rate the app yet. We can show RateUs dialog one more time.
            true
        }
    }

    fun setRateUsHasShownForCurrentVersion() {
        preferences.setVersionOfAppRateUsHasShown("2.9.1")
        preferences.setDateOfRateUsHasShown(LocalDate.now())
    }

    fun saveRateUsDialogInteraction(interactedPositive: Boolean) {
        // Keeps only the latest answer, so "later" after an earlier "yes" makes the user count as
        // not rated again.
        preferences.setUserIsRated(interactedPositive)
    }
    //endregion Public API

    //region Internals

    fun hasDefinedPeriodPassedFromLastRating(hasUserRatedBefore: Boolean): Boolean {
        val dateWhenRateUsHasShown = preferences.dateOfRateUsHasShown

        return if (dateWhenRateUsHasShown != null) {

            val defaultPeriod = if (hasUserRatedBefore) {
                remoteConfig.getInt("config_rate_us_period_in_days_for_already_rated_users")
            } else {
                remoteConfig.getInt("config_rate_us_period_in_days")
            }

            // abs makes a stored date in the future count the same as one in the past. Example:
            // shown 10 days ago with a period of 10 gives 10, not > 10, so it is still blocked
            // until day 11.
            val difference = abs(ChronoUnit.DAYS.between(dateWhenRateUsHasShown, LocalDate.now()).toInt())
            difference > defaultPeriod
        } else {
            // No Rate Us dialog was shown yet. We can show it
            true
        }
    }
    //endregion Internals
}
