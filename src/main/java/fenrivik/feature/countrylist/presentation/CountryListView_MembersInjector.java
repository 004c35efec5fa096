/*
 * Assigns the given presenter to the presenter field of CountryListView; the country list
 * component's inject path uses it.
 */
package fenrivik.feature.countrylist.presentation;

import fenrivik.common.presentation.Presenter;

public final class CountryListView_MembersInjector {

    public static void injectPresenter(CountryListView instance,
            Presenter<CountryListUiEvent, CountryListUiModel> presenter) {
        instance.presenter = presenter;
    }
}
