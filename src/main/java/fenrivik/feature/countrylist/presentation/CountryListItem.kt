/*
 * Holds one country's display name and code for the list.
 */
package fenrivik.feature.countrylist.presentation

data class CountryListItem(val countryName: String, val countryCode: String)
