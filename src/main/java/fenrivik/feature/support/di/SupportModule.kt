/*
 * Initialises the shared Zendesk instance with the context and returns it.
 */
package fenrivik.feature.support.di

import android.content.Context
import zendesk.core.Zendesk

class SupportModule {

    fun provideZendesk(context: Context): Zendesk {
        Zendesk.INSTANCE.init(context)
        return Zendesk.INSTANCE
    }
}
