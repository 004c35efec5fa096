/*
 * Turns licenses-screen events into renders and routes on the attached view. Load renders every
 * Library entry sorted by name. Clicks route to the library's URL or its license's URL, and Back
 * routes back. Because every call goes through the nullable view, events arriving while no view is
 * attached are dropped.
 */
package fenrivik.feature.open.source.presentation

import fenrivik.common.presentation.PresenterBase
import fenrivik.common.presentation.Route.ExternalUrl
import fenrivik.common.presentation.Route.NavigationBack
import fenrivik.feature.open.source.Library
import fenrivik.feature.open.source.presentation.OpenSourceLicensesUiEvent.Back
import fenrivik.feature.open.source.presentation.OpenSourceLicensesUiEvent.LibraryLicenseClicked
import fenrivik.feature.open.source.presentation.OpenSourceLicensesUiEvent.LibraryNameClicked
import fenrivik.feature.open.source.presentation.OpenSourceLicensesUiEvent.Load

class OpenSourceLicensesPresenter
    : PresenterBase<OpenSourceLicensesUiEvent, OpenSourceLicensesUiModel>() {

    override fun onUiEvent(event: OpenSourceLicensesUiEvent) {
        when (event) {
            Load -> displayLibraries()
            is LibraryNameClicked -> view?.route(ExternalUrl(event.item.url))
            is LibraryLicenseClicked -> view?.route(ExternalUrl(event.item.license.url))
            is Back -> view?.route(NavigationBack)
        }
    }

    fun displayLibraries() {
        val libraries = getLicenses()
        view?.render(OpenSourceLicensesUiModel.Libraries(libraries))
    }

    fun getLicenses(): List<Library> {
        val libraries = Library.values()
        // Library.values() returns a new array on each call, so sorting it in place leaves the
        // enum's order untouched; zero or one entry needs no sort.
        if (libraries.size > 1)
            libraries.sortBy { it.libraryName }
        return libraries.toList()
    }
}
