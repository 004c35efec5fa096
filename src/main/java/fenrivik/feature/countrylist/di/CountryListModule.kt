/*
 * Supplies the country list presenter by building a CountryListPresenter around the LocaleHelper
 * that the graph provides.
 */
package fenrivik.feature.countrylist.di

import dagger.Module
import dagger.Provides
import fenrivik.common.helpers.LocaleHelper
import fenrivik.common.presentation.Presenter
import fenrivik.feature.countrylist.presentation.CountryListPresenter
import fenrivik.feature.countrylist.presentation.CountryListUiEvent
import fenrivik.feature.countrylist.presentation.CountryListUiModel

@Module
internal class CountryListModule {
    /**
     * Unscoped, so each injection request gets its own presenter instance.
     */
    @Provides
    fun providePresenter(localeHelper: LocaleHelper):
            Presenter<CountryListUiEvent, CountryListUiModel> =
        CountryListPresenter(localeHelper)
}
