/*
 * Turns country-list UI events into rendered models: the full list, a name-filtered list, a chosen
 * code or back navigation. Searches filter the cached list on a background dispatcher and render
 * on the main thread, all under one parent Job that onDetach cancels.
 */
package fenrivik.feature.countrylist.presentation

import fenrivik.common.helpers.LocaleHelper
import fenrivik.common.presentation.PresenterBase
import fenrivik.common.presentation.Route
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class CountryListPresenter(private val localeHelper: LocaleHelper) :
    PresenterBase<CountryListUiEvent, CountryListUiModel>() {

    /**
     * Built on first use, which may happen inside a background search; later loads and searches
     * reuse the same list.
     */
    private val countryList by lazy {
        localeHelper.getCountries().map { CountryListItem(it.name, it.code) }
    }

    /**
     * Latest search job, cancelled when a newer query arrives so a stale filter is stopped.
     */
    private var currentJob: Job? = null

    private val parentJob = Job()
    private val scopeMain =
        CoroutineScope(Dispatchers.Main + parentJob)
    private val scopeDefault =
        CoroutineScope(Dispatchers.Default + parentJob)

    override fun onUiEvent(event: CountryListUiEvent) {
        when (event) {
            CountryListUiEvent.Load -> loadDefaultList()
            is CountryListUiEvent.Select -> handleSelection(event.countryCode)
            is CountryListUiEvent.Search -> handleSearch(event.text)
            CountryListUiEvent.Back -> view?.route(Route.NavigationBack)
        }
    }

    override fun onDetach() {
        parentJob.cancel()
        super.onDetach()
    }

    private fun loadDefaultList() {
        view?.render(CountryListUiModel.Ready(countryList))
    }

    private fun handleSearch(text: String) {
        currentJob?.cancel()
        // Empty text renders the full list at once, skipping the background filter.
        if (text.isEmpty()) {
            loadDefaultList()
        } else {
            // Filter in the background, then render the result on the main thread
            currentJob = scopeDefault.launch {
                // Case-insensitive substring match: text "fra" matches "France".
                val filteredList = countryList.filter { it.countryName.contains(text, true) }
                withContext(Dispatchers.Main) {
                    view?.render(CountryListUiModel.Ready(filteredList))
                }
            }
        }
    }

    private fun handleSelection(countryCode: String) {
        view?.render(CountryListUiModel.FinishSuccessfully(countryCode))
    }
}
