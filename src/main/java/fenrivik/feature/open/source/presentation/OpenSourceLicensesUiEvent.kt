/*
 * Events the licenses view sends to the presenter: an initial Load, a click on a library's name or
 * license, and Back.
 */
package fenrivik.feature.open.source.presentation

import fenrivik.feature.open.source.Library

sealed class OpenSourceLicensesUiEvent {
    object Load : OpenSourceLicensesUiEvent()
    data class LibraryNameClicked(val item: Library) : OpenSourceLicensesUiEvent()
    data class LibraryLicenseClicked(val item: Library) : OpenSourceLicensesUiEvent()
    object Back : OpenSourceLicensesUiEvent()
}
