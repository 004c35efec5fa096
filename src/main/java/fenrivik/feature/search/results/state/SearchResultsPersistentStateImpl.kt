/*
 * Keeps a single boolean flag in a private SharedPreferences file that records whether the
 * emissions hint was shown. The preferences file is opened lazily, on first read or write, not
 * when the object is built. Once set, the flag is never cleared here.
 */
package fenrivik.feature.search.results.state

import android.content.Context
import android.content.SharedPreferences
import fenrivik.extension.inTransaction

class SearchResultsPersistentStateImpl(private val context: Context): SearchResultsPersistentState {

    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(
                PREFERENCES_FILE,
                Context.MODE_PRIVATE
        )
    }

    /**
     * Returns false until setEmissionsHintDisplayed has stored the flag, including when the
     * preferences file does not exist yet.
     */
    override fun wasEmissionsHintDisplayed() =
        preferences.getBoolean(WAS_EMISSIONS_DISPLAYED, false)

    override fun setEmissionsHintDisplayed() {
        // The write goes through the project's inTransaction extension on SharedPreferences.
        preferences.inTransaction {
            putBoolean(WAS_EMISSIONS_DISPLAYED, true)
        }
    }
}

private const val WAS_EMISSIONS_DISPLAYED: String = "was_emissions_displayed"
private const val PREFERENCES_FILE: String = "search_results_persistent_state"
