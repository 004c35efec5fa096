/*
 * Holds one trip reminder and converts it to and from a Bundle under private keys, so toBundle and
 * create must stay in step. The time goes through its ISO string form, and the type goes through
 * its code.
 */
package fenrivik.notifications.tripreminder

import android.os.Bundle
import org.threeten.bp.ZonedDateTime

class ReminderModel(
    val id: Int,
    val type: Type,
    val title: String,
    val body: String,
    val orderId: String,
    val time: ZonedDateTime,
    val departureLocationLatitude: Double,
    val departureLocationLongitude: Double
) {

    fun toBundle(): Bundle {
        return Bundle().apply {
            putInt(KEY_ID, id)
            putString(KEY_TYPE, type.code)
            putString(KEY_TITLE, title)
            putString(KEY_CONTENT, body)
            putString(KEY_ORDER_ID, orderId)
            // Stored as text because Bundle has no ZonedDateTime type; create parses it back with
            // ZonedDateTime.parse.
            putString(KEY_TIME, time.toString())
            putDouble(KEY_LATITUDE, departureLocationLatitude)
            putDouble(KEY_LONGITUDE, departureLocationLongitude)
        }
    }

    /**
     * Either coordinate being exactly 0.0 counts as invalid. For example, (52.5, 0.0) gives false.
     * A Bundle without coordinates reads back as 0.0 and is therefore invalid.
     */
    fun isDepartureLocationValid(): Boolean {
        return departureLocationLatitude != 0.0 && departureLocationLongitude != 0.0
    }

    enum class Type(val code: String) {
        DEPARTURE_REMINDER("departure"),
        CHANGEOVER_REMINDER("changeover"),
        ARRIVAL_REMINDER("arrival"),
        INVALID("")
    }

    companion object {
        private const val KEY_ID = "KEY_ID"
        private const val KEY_TYPE = "KEY_TYPE"
        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_CONTENT = "KEY_CONTENT"
        private const val KEY_ORDER_ID = "KEY_ORDER_ID"
        private const val KEY_TIME = "KEY_TIME"
        private const val KEY_LATITUDE = "KEY_LATITUDE"
        private const val KEY_LONGITUDE = "KEY_LONGITUDE"

        /**
         * Missing keys fall back to defaults: 0 for the id, 0.0 for the coordinates and an empty
         * string for the texts. A type code that is absent or not listed becomes INVALID.
         */
        fun create(bundle: Bundle): ReminderModel {
            return ReminderModel(
                id = bundle.getInt(KEY_ID),
                type = Type.values().find { it.code == bundle.getString(KEY_TYPE) } ?: Type.INVALID,
                title = bundle.getString(KEY_TITLE, ""),
                body = bundle.getString(KEY_CONTENT, ""),
                orderId = bundle.getString(KEY_ORDER_ID, ""),
                time = ZonedDateTime.parse(bundle.getString(KEY_TIME)),
                departureLocationLatitude = bundle.getDouble(KEY_LATITUDE),
                departureLocationLongitude = bundle.getDouble(KEY_LONGITUDE)
            )
        }
    }
}
