/*
 * Callback notified with the changed order user info, which may be null.
 */
package fenrivik.repository.user

import fenrivik.model.OrderUserInfo

interface UserInfoChangedListener {

    fun onUserInfoChanged(userInfo: OrderUserInfo?)
}
