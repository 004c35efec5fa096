/*
 * Binds the presenter type the component exposes to a concrete OpenSourceLicensesPresenter.
 */
package fenrivik.feature.open.source.di

import dagger.Module
import dagger.Provides
import fenrivik.common.presentation.Presenter
import fenrivik.feature.open.source.presentation.OpenSourceLicensesPresenter
import fenrivik.feature.open.source.presentation.OpenSourceLicensesUiEvent
import fenrivik.feature.open.source.presentation.OpenSourceLicensesUiModel

@Module
class OpenSourceLicensesModule {

    /**
     * Without a scope annotation, each request builds a new presenter instance.
     */
    @Provides
    fun providePresenter(): Presenter<OpenSourceLicensesUiEvent, OpenSourceLicensesUiModel> = OpenSourceLicensesPresenter()
}
