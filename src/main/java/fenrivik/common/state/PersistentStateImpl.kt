/*
 * Stores the session id in private SharedPreferences, opened lazily on first access so that
 * construction does not touch storage.
 */
package fenrivik.common.state

import android.content.Context
import android.content.SharedPreferences
import fenrivik.extension.inTransaction

class PersistentStateImpl(private val context: Context) : PersistentState {

    val preferences: SharedPreferences by lazy { context.getSharedPreferences("persistent_state", Context.MODE_PRIVATE) }

    /**
     * Reads -1 when no id has been stored yet.
     */
    override var sessionId: Int
        get() = preferences.getInt("session_id", -1)
        set(value) = preferences.inTransaction { putInt("session_id", value) }

}
