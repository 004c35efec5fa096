/*
 * Events the view sends: Search carries raw query text, Select the chosen country's code.
 */
package fenrivik.feature.countrylist.presentation

sealed class CountryListUiEvent {
    class Search(val text: String) : CountryListUiEvent()
    object Load : CountryListUiEvent()
    class Select(val countryCode: String) : CountryListUiEvent()
    object Back: CountryListUiEvent()
}
