package fenrivik.customtabs

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder

/**
 * Boilerplate service to bind to; always returns the same binder.
 */
class KeepAliveService : Service() {
    /**
     * Every bind gets the same shared binder, which exposes no methods.
     */
    override fun onBind(intent: Intent) = sBinder

    companion object {
        private val sBinder = Binder()
    }
}
