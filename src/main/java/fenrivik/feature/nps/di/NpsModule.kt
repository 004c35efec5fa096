/*
 * Dagger module binding the Presenter interface for the NPS screen to NpsPresenter, built with the
 * tracker; unscoped, so each request creates a new one.
 */
package fenrivik.feature.nps.di

import dagger.Module
import dagger.Provides
import fenrivik.common.presentation.Presenter
import fenrivik.feature.nps.presentation.NpsPresenter
import fenrivik.feature.nps.presentation.NpsUiEvent
import fenrivik.feature.nps.presentation.NpsUiModel
import fenrivik.tracking.Tracker

@Module
internal class NpsModule {

    @Provides
    fun providePresenter(tracker: Tracker): Presenter<NpsUiEvent, NpsUiModel> {
        return NpsPresenter(tracker)
    }

}
