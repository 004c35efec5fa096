/*
 * Keeps small flags in a private shared preferences file named persistent_state. Each get reads
 * the key directly, and each set writes through the inTransaction extension.
 */
package fenrivik.repository.state

import android.content.Context
import fenrivik.extension.inTransaction

internal class PersistentStateImpl(private val context: Context) : PersistentState {

    private val preferences by lazy { context.getSharedPreferences("persistent_state", Context.MODE_PRIVATE) }

    var isLocationDoNotAskAgainChecked: Boolean
        get() = preferences.getBoolean("location_do_not_ask_again", false)
        set(doNotAskAgainChecked) {
            preferences.inTransaction { putBoolean("location_do_not_ask_again", doNotAskAgainChecked) }
        }

    /**
     * Returns -1 until a value is first written, so a fresh install never matches a running
     * process id.
     */
    override var sessionId: Int
        get() = preferences.getInt("session_id", -1)
        set(value) {
            preferences.inTransaction { putInt("session_id", value) }
        }
}
