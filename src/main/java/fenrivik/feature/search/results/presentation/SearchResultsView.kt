/*
 * Hosts the search results screen: it sends each user action to an injected presenter as a
 * SearchResultsUiEvent and draws each SearchResultsUiModel the presenter renders back, or follows
 * each Route it sends. onCreate checks the session first; if the session is invalid it routes to
 * the startup splash without setting the layout or attaching, which is why onDestroy only detaches
 * behind the isPresenterAttached flag. Rendering switches between placeholder rows, an empty
 * state, an error snackbar and the real list. List items are built off the main thread with ad
 * rows spliced in. Scroll depth and result count are kept so they can be sent along with a
 * selected result.
 */
package fenrivik.feature.search.results.presentation

import android.content.Intent
import android.os.Bundle
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.google.android.material.snackbar.Snackbar
import fenrivik.common.helpers.LocaleHelper
import fenrivik.common.presentation.Presenter
import fenrivik.common.presentation.Route
import fenrivik.common.presentation.Route.BookingOverview
import fenrivik.common.presentation.Route.BookmarkGroup
import fenrivik.common.presentation.Route.NavigationBack
import fenrivik.common.presentation.Route.SearchResults
import fenrivik.common.presentation.Route.ShareCartLink
import fenrivik.common.presentation.Route.StartupSplash
import fenrivik.common.presentation.View
import fenrivik.extension.addOnScrollListener
import fenrivik.extension.applyDiffUtilScrollFix
import fenrivik.extension.log.logErrorWithReport
import fenrivik.extension.log.logToRemote
import fenrivik.extension.setVisible
import fenrivik.feature.search.results.R
import fenrivik.feature.search.results.di.injectDependencies
import fenrivik.feature.search.results.presentation.SearchResultsUiEvent.Back
import fenrivik.feature.search.results.presentation.SearchResultsUiEvent.CancelShareSearchResultItem
import fenrivik.feature.search.results.presentation.SearchResultsUiEvent.ChangeSearchResultBookmarked
import fenrivik.feature.search.results.presentation.SearchResultsUiEvent.EmissionsHintDismissed
import fenrivik.feature.search.results.presentation.SearchResultsUiEvent.InitSearch
import fenrivik.feature.search.results.presentation.SearchResultsUiEvent.ItineraryFilterChanged
import fenrivik.feature.search.results.presentation.SearchResultsUiEvent.OpenBookmarks
import fenrivik.feature.search.results.presentation.SearchResultsUiEvent.ResetFilters
import fenrivik.feature.search.results.presentation.SearchResultsUiEvent.SearchResultSelected
import fenrivik.feature.search.results.presentation.SearchResultsUiEvent.ShareSearchResultItem
import fenrivik.feature.search.results.presentation.SearchResultsUiEvent.VehicleFilterChanged
import fenrivik.feature.search.results.presentation.adapter.PlaceholderAdapter
import fenrivik.feature.search.results.presentation.adapter.SearchResultsAdapter
import fenrivik.feature.search.results.presentation.adapter.SearchResultsItem
import fenrivik.feature.search.results.presentation.dialog.EmissionsHintDialog
import fenrivik.feature.search.results.presentation.widget.SearchResultsBottomSheet
import fenrivik.feature.search.results.presentation.widget.SearchResultsItineraryFilterWidget
import fenrivik.feature.search.results.presentation.widget.SearchResultsVehicleFilterWidget
import fenrivik.feature.search.results.tracking.SearchResultTracker
import fenrivik.getApplicationComponent
import fenrivik.model.ErrorModel
import fenrivik.model.ErrorModel.Connectivity
import fenrivik.model.ErrorModel.FareNotFound
import fenrivik.model.SearchResultModel
import fenrivik.remoteconfig.RemoteConfig
import fenrivik.widget.ad.AdManager
import java.util.ArrayList
import javax.inject.Inject
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * The delegated scope runs on the main dispatcher, so launched work can touch views; onDestroy
 * cancels it, which also stops a pending list-mapping job.
 */
class SearchResultsView :
    AppCompatActivity(),
    View<SearchResultsUiModel>,
    CoroutineScope by CoroutineScope(Dispatchers.Main) {

    /**
     * Receives every UI event from this screen and, once onAttach has run, calls render and route
     * on this activity.
     */
    @Inject internal lateinit var presenter: Presenter<SearchResultsUiEvent, SearchResultsUiModel>
    @Inject lateinit var localeHelper: LocaleHelper
    @Inject internal lateinit var tracker: SearchResultTracker
    @Inject internal lateinit var remoteConfig: RemoteConfig
    @Inject internal lateinit var adManager: AdManager

    private val toolbarBack: android.view.View by lazy { findViewById<android.view.View>(R.id.search_results_up) }
    private val toolbarTitle: TextView by lazy { findViewById<TextView>(R.id.search_results_title) }
    private val toolbarSubtitle: TextView by lazy { findViewById<TextView>(R.id.search_results_subtitle) }
    private val filterVehicles: SearchResultsVehicleFilterWidget by lazy { findViewById<SearchResultsVehicleFilterWidget>(R.id.search_results_vehicle_filter) }
    private val filterItinerary: SearchResultsItineraryFilterWidget by lazy { findViewById<SearchResultsItineraryFilterWidget>(R.id.search_results_filters_widget) }
    private val buttonResetFilters: Button by lazy { findViewById<Button>(R.id.search_results_button_reset_filters) }
    private val actionFilters: android.view.View by lazy { findViewById<android.view.View>(R.id.search_results_filters) }
    private val actionLoading: android.view.View by lazy { findViewById<android.view.View>(R.id.search_results_loading) }
    private val bookmarks: AppCompatImageView by lazy { findViewById<AppCompatImageView>(R.id.search_results_bookmarks) }
    private val drawer: DrawerLayout by lazy { findViewById<DrawerLayout>(R.id.search_results_drawer) }
    private val resultsHeader: TextView by lazy { findViewById<TextView>(R.id.search_results_header) }
    private val resultsEmpty: ViewGroup by lazy { findViewById<ViewGroup>(R.id.search_results_empty) }
    private val resultsList: RecyclerView by lazy { findViewById<RecyclerView>(R.id.search_results_list) }
    private val placeholdersList: RecyclerView by lazy { findViewById<RecyclerView>(R.id.search_results_placeholders) }
    /**
     * Built lazily on first use and dismissed in onStop, so no sheet outlives a stopped screen.
     */
    private val bottomSheet: SearchResultsBottomSheet by lazy { SearchResultsBottomSheet(this) }
    /**
     * The bookmark flag is passed when the adapter is first created, so the remote config value is
     * read at that point, after injection in onCreate.
     */
    private val resultsAdapter: SearchResultsAdapter by lazy { SearchResultsAdapter(this, this::handleOnSearchResultItemSelected, this::onSearchResultBookmarked, isBookmarkVisible) } // Handle clicks
    private val resultsLayoutManager: LinearLayoutManager by lazy { LinearLayoutManager(this) }
    /**
     * Created on the first Loading model that asks for the hint, then reused for later ones.
     */
    private val emissionsDialog: EmissionsHintDialog by lazy { createEmissionDialog() }
    /**
     * Read once per activity instance; later remote config changes do not affect an open screen.
     */
    private val isBookmarkVisible: Boolean by lazy { remoteConfig.getBoolean(BOOKMARKS_ENABLED) }
    private val bookmarksNonEmptyDrawable by lazy { AnimatedVectorDrawableCompat.create(this, R.drawable.ic_bookmarks_fill_in) }
    private val bookmarksEmptyDrawable by lazy { AnimatedVectorDrawableCompat.create(this, R.drawable.ic_bookmarks_fill_out) }

    /**
     * Read through the lambda given to the scroll helper in onCreate, so each Results render can
     * switch it via isFiltered without registering the helper again.
     */
    private var diffUtilScrollFixActive = false
    /**
     * Stays at -1 until the first Results render; it counts search results only, not the ad rows
     * mixed into the list.
     */
    private var searchResultItemCount = NO_RESULT_ITEM_COUNT
    /**
     * Stays at -1 until a scroll or selection raises it, and is reset on every Results render;
     * positions come from the layout manager, so they include ad rows.
     */
    private var lastVisibleSearchItemPosition = NO_SEARCH_ITEMS_SCROLLED
    /**
     * Holds the running list-mapping coroutine so a newer Results model can cancel it.
     */
    private var mapUiModelJob: Job? = null
    /**
     * Set only after onAttach succeeds in onCreate, so onDestroy never detaches a presenter that
     * was never attached.
     */
    private var isPresenterAttached = false

    private fun isSessionValid() = getApplicationComponent().sessionState().isValid()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectDependencies()
        // With an invalid session, route finishes and opens the splash; no layout is set on this
        // path, so none of the lazy view fields may be touched before returning.
        if (!isSessionValid()) {
            route(StartupSplash)
        } else {
            setContentView(R.layout.view_search_results)

            // Setup toolbar
            toolbarBack.setOnClickListener { presenter.onUiEvent(Back) }

            // Setup drawer
            actionFilters.setOnClickListener { drawer.openDrawer(GravityCompat.END) }
            // Defaults are applied before the change listener is assigned, so the values
            // InitSearch reads below start from remote config.
            filterVehicles.setDefaultValues(remoteConfig)
            filterVehicles.onFiltersChangedListener = { presenter.onUiEvent(VehicleFilterChanged(it)) }
            filterItinerary.onFiltersChangedListener = { presenter.onUiEvent(ItineraryFilterChanged(it)) }
            filterItinerary.onFiltersCloseListener = { drawer.closeDrawers() }

            // Setup placeholders
            placeholdersList.layoutManager = LinearLayoutManager(this)
            // Shows 25 fixed-size placeholder rows while loading.
            placeholdersList.adapter = PlaceholderAdapter(this, 25)
            placeholdersList.setHasFixedSize(true)

            // Setup results
            resultsList.layoutManager = resultsLayoutManager
            resultsList.adapter = resultsAdapter
            // Every scroll raises the furthest visible position kept in
            // lastVisibleSearchItemPosition.
            resultsList.addOnScrollListener { _, _, _ -> updateLastVisibleItemPosition() }
            resultsList.applyDiffUtilScrollFix { diffUtilScrollFixActive }

            // Restores both filter widgets first, then sends their resulting values in a single
            // ResetFilters event.
            buttonResetFilters.setOnClickListener {
                filterVehicles.setDefaultValues(remoteConfig)
                filterItinerary.reset()
                presenter.onUiEvent(ResetFilters(filterVehicles.values(), filterItinerary.getFilterValues()))
            }

            // An optional departure time from the launching intent presets the itinerary filter; a
            // missing extra casts to null and nothing is preset. This runs before initNewSearch,
            // so the first search already uses it.
            intent.extras?.let { bundle ->
                val departureTime = bundle.getSerializable(SEARCH_PRESET_DEPARTURE_TIME_FILTER) as LocalTime?
                departureTime?.let { filterItinerary.presetDepartureTimeFilter(it) }
            }

            bookmarks.setOnClickListener { presenter.onUiEvent(OpenBookmarks) }
            bookmarks.setVisible(isBookmarkVisible)

            // Session state is logged before attaching; the same pair of lines is logged again if
            // detaching fails.
            logToRemote("View is attaching $this")
            logToRemote(getApplicationComponent().sessionState().toString())
            // Attach, then mark as attached, then send InitSearch with the current filter values,
            // so anything the search renders reaches this view.
            presenter.onAttach(this)
            isPresenterAttached = true
            initNewSearch()
            adManager.preloadAds()
        }
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, including the first one right after onCreate.
        presenter.onUiEvent(SearchResultsUiEvent.Resumed)
    }

    override fun onStop() {
        // Dismissing fires the listener set on selection, which sends CancelShareSearchResultItem.
        bottomSheet.dismiss()
        super.onStop()
    }

    override fun onDestroy() {
        // Mirrors onCreate: detaches only if the presenter was attached there.
        if (isPresenterAttached) {
            // Only an IllegalStateException from onDetach is caught and reported along with the
            // session state; any other exception still propagates.
            try {
                presenter.onDetach()
            } catch (e: IllegalStateException) {
                logToRemote("View is detaching $this")
                logToRemote(getApplicationComponent().sessionState().toString())
                logErrorWithReport(DetachingViewError(e))
            }
        }
        // Cancels the activity scope before the ad manager is torn down.
        cancel()
        adManager.destroy()
        super.onDestroy()
    }

    /**
     * Back is not handled here; the presenter decides and answers with a route such as
     * NavigationBack.
     */
    override fun onBackPressed() = presenter.onUiEvent(Back)

    /**
     * Dispatches on the model's sealed type; each branch updates only the views its case touches.
     */
    override fun render(model: SearchResultsUiModel) {
        when (model) {
            is SearchResultsUiModel.Loading -> onRenderLoading(model)
            is SearchResultsUiModel.Empty -> onRenderEmpty(model)
            is SearchResultsUiModel.Error -> onRenderError(model)
            is SearchResultsUiModel.Results -> onRenderResults(model)
            is SearchResultsUiModel.ShareSearchResultFailed -> onShareSearchResultFailed(model)
            is SearchResultsUiModel.HasBookmarksChecked -> changeHasBookmarkIcon(model.hasBookmarks)
        }
    }

    /**
     * Closes the sheet before the snackbar so the error is not hidden behind it.
     */
    private fun onShareSearchResultFailed(error: SearchResultsUiModel.ShareSearchResultFailed) {
        bottomSheet.dismiss()
        showSnackbarWithError(error.error)
    }

    /**
     * The when has no else branch, so any route not listed here is ignored.
     */
    override fun route(route: Route) {
        when {
            route is StartupSplash -> {
                // Finishing before starting the splash keeps this screen off the back stack.
                finish() // Removes this view from the stack.
                startActivity(route.toIntent(packageName))
            }
            route is NavigationBack -> {
                // Back first closes the end-side filter drawer; only a second back finishes the
                // screen.
                if (drawer.isDrawerOpen(GravityCompat.END)) {
                    drawer.closeDrawers()
                } else {
                    finish()
                }
            }
            route is BookingOverview -> {
                // Checkout is tracked before the booking screen starts.
                tracker.checkoutStarted()
                startActivity(route.toIntent(packageName))
            }
            route is SearchResults -> {
                startActivity(route.toIntent(packageName))
            }
            route is ShareCartLink -> routeShareCartLink(route.cartLink)
            route is BookmarkGroup -> {
                startActivity(route.toIntent(packageName))
            }
        }
    }

    /**
     * Fills the toolbar from the model and swaps the list for placeholders; the toolbar loading
     * indicator replaces the filter action.
     */
    private fun onRenderLoading(loading: SearchResultsUiModel.Loading) {
        renderTripPart(loading.part)
        toolbarTitle.setText(loading.title)
        toolbarSubtitle.text = loading.date.createSubtitle(loading.passengers)
        actionFilters.visibility = GONE
        actionLoading.visibility = VISIBLE
        resultsEmpty.visibility = GONE
        resultsList.visibility = GONE
        placeholdersList.visibility = VISIBLE
        // Clean up list
        resultsAdapter.setItems(ArrayList())
        // The hint dialog appears on every Loading model that carries the flag; dismissal is
        // reported through the callback in createEmissionDialog.
        if (loading.showEmissionsHint) {
            emissionsDialog.show()
        }
    }

    private fun onRenderEmpty(empty: SearchResultsUiModel.Empty) {
        renderTripPart(empty.part)
        // A loading Empty model looks like Loading but leaves the toolbar texts as they are;
        // otherwise the empty state is shown with filters reachable.
        if (empty.isLoading) {
            actionFilters.visibility = GONE
            actionLoading.visibility = VISIBLE
            resultsEmpty.visibility = GONE
            resultsList.visibility = GONE
            placeholdersList.visibility = VISIBLE
        } else {
            actionFilters.visibility = VISIBLE
            actionLoading.visibility = GONE
            resultsEmpty.visibility = VISIBLE
            resultsList.visibility = GONE
            placeholdersList.visibility = GONE
        }
    }

    /**
     * Leaves the list, empty and placeholder views as they were, changes only the toolbar actions,
     * and reports the error in a snackbar.
     */
    private fun onRenderError(error: SearchResultsUiModel.Error) {
        renderTripPart(error.part)
        actionFilters.visibility = VISIBLE
        actionLoading.visibility = GONE
        showSnackbarWithError(error.error)
    }

    /**
     * Shows the list, keeps the filter action hidden while more results load, and rebuilds the
     * adapter items asynchronously.
     */
    private fun onRenderResults(results: SearchResultsUiModel.Results) {
        renderTripPart(results.part)
        actionLoading.visibility = if (results.isLoading) VISIBLE else GONE
        actionFilters.visibility = if (results.isLoading) GONE else VISIBLE
        diffUtilScrollFixActive = results.isFiltered
        resultsEmpty.visibility = GONE
        resultsList.visibility = VISIBLE
        placeholdersList.visibility = GONE

        // A new result set starts a new scroll-depth measurement.
        lastVisibleSearchItemPosition = NO_SEARCH_ITEMS_SCROLLED
        searchResultItemCount = results.searchResults.size

        // Cancelling the previous job keeps an older result set from overwriting a newer one in
        // the adapter.
        mapUiModelJob?.cancel()
        // Launched on the main dispatcher; the mapping itself switches to Default, and setItems
        // runs back on main.
        mapUiModelJob = launch {
            val listItems = mapToListItems(results)
            resultsAdapter.setItems(listItems)
        }
    }

    /**
     * Picks the plural string for more than one passenger, e.g. 1 gives the single-traveller text
     * and 2 the many-travellers text. The date uses a day-first pattern for the German locale and
     * a month-first pattern otherwise, followed by the count and that text.
     */
    private fun LocalDate.createSubtitle(numberOfPassenger: Int): String {
        val withOrWithout = if (numberOfPassenger > 1) R.string.search_input_many_travellers else R.string.search_input_single_traveller

        val germanOrDefaultFormattedDate = if (localeHelper.isCurrentLocaleGermany()) {
            // Date format for German
            this.format(DateTimeFormatter.ofPattern("ccc, d MMM."))
        } else {
            // Date format for other languages
            this.format(DateTimeFormatter.ofPattern("ccc, MMM. d"))
        }

        return "$germanOrDefaultFormattedDate, $numberOfPassenger ${getString(withOrWithout)}"
    }

    /**
     * One-way trips hide the header; the two round-trip parts set the step text.
     */
    private fun renderTripPart(tripPart: SearchResultsUiModel.Part) {
        when {
            tripPart == SearchResultsUiModel.Part.OneWay ->
                resultsHeader.visibility = GONE
            tripPart == SearchResultsUiModel.Part.RoundTripOutbound ->
                resultsHeader.setText(R.string.search_results_header_first_step)
            tripPart == SearchResultsUiModel.Part.RoundTripInbound ->
                resultsHeader.setText(R.string.search_results_header_second_step)
        }
    }

    /**
     * Runs on the Default dispatcher and returns the list to the caller's context. The flags come
     * from equality with the model's fastest, cheapest and recommended results, so one result can
     * carry several flags.
     */
    private suspend fun mapToListItems(results: SearchResultsUiModel.Results): List<SearchResultsItem> {
        return withContext(Dispatchers.Default) {
            val listItems = results.searchResults.map {
                SearchResultsItem.SearchItem(
                    isFastest = it == results.fastest,
                    isCheapest = it == results.cheapest,
                    isRecommended = it == results.recommended,
                    searchResult = it
                )
            }.toMutableList<SearchResultsItem>()

            // Ads are inserted in map iteration order, and each insert shifts later items.
            // Example: 10 results with ads keyed 3 then 6 give an ad at index 3, then one at index
            // 6 of the 11-item list. A key at or past the current size is skipped, e.g. key 3 with
            // only 3 results.
            adManager.adItems.forEach { entry ->
                val position = entry.key.toInt()
                val value = entry.value
                if (listItems.size > position) {
                    listItems.add(position, SearchResultsItem.Ad(value))
                }
            }

            listItems
        }
    }

    /**
     * Sends the widgets' current filter values so the search starts from what the drawer shows.
     */
    private fun initNewSearch() = presenter.onUiEvent(InitSearch(filterVehicles.values(), filterItinerary.getFilterValues()))

    /**
     * findLastVisibleItemPosition returns -1 when no item is laid out, so taking the max leaves
     * the -1 sentinel untouched in that case.
     */
    private fun updateLastVisibleItemPosition() {
        // Keep the furthest position reached so far
        lastVisibleSearchItemPosition = max(lastVisibleSearchItemPosition, resultsLayoutManager.findLastVisibleItemPosition())
    }

    private fun onSearchResultBookmarked(searchResultModel: SearchResultModel) {
        presenter.onUiEvent(ChangeSearchResultBookmarked(searchResultModel))
    }

    // Handle result click
    private fun handleOnSearchResultItemSelected(searchResultModel: SearchResultModel, index: Int) {
        // The select callback raises the scroll depth first so the event carries the latest
        // position, the result count and the ad interval. The share option depends on a remote
        // config flag read on each selection.
        bottomSheet.show(searchResultModel, {
            tracker.emissionsSearchResultSelected(searchResultModel)
            updateLastVisibleItemPosition()
            presenter.onUiEvent(SearchResultSelected(searchResultModel, index, lastVisibleSearchItemPosition, searchResultItemCount, adManager.adInterval))
            tracker.fareSelected()
        }, {
            presenter.onUiEvent(ShareSearchResultItem(searchResultModel, index))
        }, showShare = remoteConfig.getBoolean(SHARE_TRIPS))
        // Replaced on every selection; it fires on any dismissal, including the one in onStop and
        // the one after a failed share.
        bottomSheet.setOnDismissListener {
            presenter.onUiEvent(CancelShareSearchResultItem)
        }
    }

    /**
     * The callback reports the dismissal to both the tracker and the presenter.
     */
    private fun createEmissionDialog(): EmissionsHintDialog {
        return EmissionsHintDialog(this) {
            tracker.emissionDialogDismissed()
            presenter.onUiEvent(EmissionsHintDismissed)
        }
    }

    /**
     * Anchored on the content root and given the error background color.
     */
    private fun showSnackbarWithError(errorModel: ErrorModel) {
        val errorDefaultMessage = mapErrorToMessage(errorModel)
        with(Snackbar.make(findViewById<android.view.View>(android.R.id.content), errorDefaultMessage, Snackbar.LENGTH_LONG)) {
            view.setBackgroundResource(R.color.a2b_error)
            show()
        }
    }

    /**
     * Only FareNotFound and Connectivity get their own message; every other error falls back to
     * the default text.
     */
    private fun mapErrorToMessage(errorModel: ErrorModel) = when (errorModel) {
        FareNotFound -> R.string.fare_not_available_error_text
        Connectivity -> R.string.error_internet_connection
        else -> R.string.error_default_message
    }

    /**
     * Opens the system share chooser with the cart link as plain text; a null link is put into the
     * extra as is.
     */
    private fun routeShareCartLink(cartLink: String?) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, cartLink)
        startActivity(Intent.createChooser(intent, getString(R.string.confirmation_share_selector_title)))
    }

    /**
     * The view tag keeps the last state shown, so only real changes animate. Example: with no tag,
     * false does nothing and keeps the default icon; true sets the tag and plays fill-in; a
     * repeated true does nothing; a later false plays fill-out.
     */
    private fun changeHasBookmarkIcon(hasBookmarks: Boolean) {
        val hasBookmarkFlag = bookmarks.tag as? Boolean
        if ((hasBookmarkFlag == null && hasBookmarks) || (hasBookmarkFlag != null && hasBookmarkFlag != hasBookmarks)) {
            bookmarks.tag = hasBookmarks
            val drawable = if (hasBookmarks) bookmarksNonEmptyDrawable else bookmarksEmptyDrawable
            bookmarks.setImageDrawable(drawable)
            // The drawable may be null because create can return null, hence the ?. call.
            drawable?.start()
        }
    }

    companion object {
        /**
         * Intent extra key holding an optional LocalTime used to preset the departure time filter.
         */
        private const val SEARCH_PRESET_DEPARTURE_TIME_FILTER = "search_preset_departure_time_filter"
        private const val BOOKMARKS_ENABLED = "flag_bookmarks_enabled"
        private const val SHARE_TRIPS = "flag_should_enable_share_trip"
        /**
         * Sentinel for "no Results rendered yet".
         */
        private const val NO_RESULT_ITEM_COUNT = -1
        /**
         * Sentinel for "no position reached yet", matching RecyclerView's -1 for no visible item.
         */
        private const val NO_SEARCH_ITEMS_SCROLLED = -1
    }
}
