/*
 * Dagger module that binds the documents presenter interface to TripDocumentsPresenter, built
 * around the injected DocumentRepository.
 */
package fenrivik.feature.trip.documents.di

import dagger.Module
import dagger.Provides
import fenrivik.common.presentation.Presenter
import fenrivik.feature.trip.documents.presentation.TripDocumentsPresenter
import fenrivik.feature.trip.documents.presentation.TripDocumentsUiEvent
import fenrivik.feature.trip.documents.presentation.TripDocumentsUiModel
import fenrivik.repository.document.DocumentRepository

@Module
class TripDocumentsModule {
    /**
     * Unscoped, so each request for the presenter yields a new instance.
     */
    @Provides
    fun providePresenter(repository: DocumentRepository): Presenter<TripDocumentsUiEvent, TripDocumentsUiModel> {
        return TripDocumentsPresenter(repository)
    }
}
