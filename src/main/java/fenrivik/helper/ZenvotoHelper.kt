/*
 * Sets up the Zenvoto SDK only when the Mobile Engage check passes, then keeps its contact in step
 * with the stored user. At startup it sets the saved uuid, and later user-info changes set or
 * clear the contact. The cachedUuid field is shared between startup and the listener, so an
 * unchanged uuid causes no call. When the check fails, it returns before tracking APP_OPEN.
 */
package fenrivik.helper

import com.zenvoto.Zenvoto
import com.zenvoto.config.ZenvotoConfig

import fenrivik.Application
import fenrivik.model.OrderUserInfo
import fenrivik.repository.user.UserInfoChangedListener
import fenrivik.repository.user.UserPreferences
import fenrivik.tracking.Tracker
import fenrivik.tracking.TrackingEvent

object ZenvotoHelper {

    private var cachedUuid: String? = null

    fun initialize(application: Application, tracker: Tracker, userPreferences: UserPreferences, isMobileEngageEnabled: () -> Boolean) {

        if (!isMobileEngageEnabled()) return

        val zenvotoConfig = ZenvotoConfig.Builder()
                .application(application)
                .contactFieldId(19065)
                .mobileEngageApplicationCode("YOUR_APPLICATION_CODE")
                .build()

        Zenvoto.setup(zenvotoConfig)

        // cachedUuid records this uuid here, so the first listener call skips setContact for this
        // same uuid.
        userPreferences.userInfo?.zenvotoUuid?.let {
            cachedUuid = it
            Zenvoto.setContact(it)
        }

        userPreferences.userInfoChangedListener = object : UserInfoChangedListener {
            override fun onUserInfoChanged(orderUserInfo: OrderUserInfo?) {
                val uuid = orderUserInfo?.zenvotoUuid
                // Comparing before overwriting makes null-to-null or same-uuid updates do nothing;
                // a change to null or "" clears the contact, and any other new uuid sets it.
                val sameCachedUuid = cachedUuid == uuid
                cachedUuid = uuid

                if(!sameCachedUuid) {
                    if(uuid.isNullOrEmpty()) {
                        // user logout
                        invalidateSession()
                    }
                    else {
                        // user login or user change
                        login(uuid)
                    }
                }
            }
        }

        tracker.trackEvent(TrackingEvent.APP_OPEN)
    }

    /**
     * Ignores a null uuid; the listener only passes non-empty values here.
     */
    fun login(uuid: String?) {
        uuid?.let { Zenvoto.setContact(it) }
    }

    fun invalidateSession() {
        Zenvoto.clearContact()
    }
}
