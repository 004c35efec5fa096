package fenrivik.widget.rateus

import android.content.Context
import android.content.SharedPreferences
import fenrivik.extension.inTransaction
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeParseException

/**
 * Backs the rate-us state with its own private SharedPreferences file, opened lazily on first
 * access.
 */
class RateUsPreferences(private val appContext: Context) {
    //region Private properties
    private val preferences: SharedPreferences by lazy {
        appContext.getSharedPreferences("rate_us_preferences", Context.MODE_PRIVATE)
    }
    //endregion Private properties

    //region Public API

    /**
     * Returns the string representation of the version of an app, when RateUs dialog was shown successfully.
     * If null, then RateUs dialog wasn't shown.
     */
    val versionOfAppRateUsHasShown: String?
        get() = preferences.getString(KEY_VERSION_RATE_US_IS_SHOWN, null)

    fun setVersionOfAppRateUsHasShown(version: String) = preferences.inTransaction {
        putString(KEY_VERSION_RATE_US_IS_SHOWN, version)
    }

    /**
     * Returns the date when RateUs was shown.
     */
    val dateOfRateUsHasShown: LocalDate?
        get() {
            val dateString = preferences.getString(KEY_DATE_RATE_US_IS_SHOWN, null)
            @Suppress("IfThenToElvis")
            return if (dateString == null || dateString.isEmpty()) {
                null
            } else {
                try {
                    LocalDate.parse(dateString)
                } catch (e: DateTimeParseException) {
                    null
                }
            }
        }

    fun setDateOfRateUsHasShown(date: LocalDate) = preferences.inTransaction {
        // Stored as LocalDate.toString() text so that LocalDate.parse above can read it back.
        putString(KEY_DATE_RATE_US_IS_SHOWN, date.toString())
    }


    /**
     * Defaults to false, so a fresh install counts as a user who has not rated.
     */
    fun hasUserRatedBefore(): Boolean =
        preferences.getBoolean(KEY_RATED_THE_APPLICATION, false)

    fun setUserIsRated(value: Boolean) = preferences.inTransaction {
        putBoolean(KEY_RATED_THE_APPLICATION, value)
    }
    //endregion Public API

    companion object {
        private const val KEY_VERSION_RATE_US_IS_SHOWN = "VERSION_RATE_US_IS_SHOWN"
        private const val KEY_DATE_RATE_US_IS_SHOWN = "DATE_RATE_US_IS_SHOWN"
        private const val KEY_RATED_THE_APPLICATION = "KEY_RATED_THE_APPLICATION"
    }
}
