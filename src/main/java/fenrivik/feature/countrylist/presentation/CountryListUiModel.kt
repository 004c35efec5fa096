/*
 * Presenter output: a list to show, or the chosen code to finish with.
 */
package fenrivik.feature.countrylist.presentation

sealed class CountryListUiModel {
    class Ready(val items: List<CountryListItem>) : CountryListUiModel()
    class FinishSuccessfully(val countryCode: String) : CountryListUiModel()
}
