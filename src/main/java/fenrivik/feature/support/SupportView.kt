package fenrivik.feature.support

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import fenrivik.feature.support.di.DaggerSupportComponent
import fenrivik.getApplicationComponent

/**
 * Serves the support routes (faq, contact, chat, feedback): each is handed to the support SDK.
 */
class SupportView : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaggerSupportComponent.builder()
            .applicationComponent(getApplicationComponent())
            .build()
            .zendesk()
            .show(this, intent.data!!.lastPathSegment!!)
    }
}
