/*
 * Shows bookmarked results as two lists, outgoing and return, in one RecyclerView, with tabs to
 * switch between them. Every user action goes to an injected presenter as a
 * BookmarkResultsUiEvent, and the presenter answers through render for screen state and route for
 * navigation. onCreate injects, builds the tabs and wires listeners before attaching the
 * presenter, so any model rendered afterwards finds the tabs ready. Bookmarks are requested in
 * onStart, so they reload each time the activity comes back to the foreground.
 */
package fenrivik.feature.bookmark.screen.presentation.results

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import fenrivik.common.presentation.Presenter
import fenrivik.common.presentation.Route
import fenrivik.common.presentation.View
import fenrivik.extension.setVisible
import fenrivik.feature.bookmark.screen.R
import fenrivik.feature.bookmark.screen.di.injectDependencies
import fenrivik.feature.bookmark.screen.presentation.results.adapter.BookmarkResultAdapter
import fenrivik.feature.bookmark.screen.presentation.results.uiModel.BookmarkResultModel
import fenrivik.model.CurrencyModel
import javax.inject.Inject

class BookmarkResultsView : AppCompatActivity(), View<BookmarkResultsUiModel> {

    @Inject
    internal lateinit var presenter: Presenter<BookmarkResultsUiEvent, BookmarkResultsUiModel>

    private val toolbarBackButton by lazy { findViewById<android.view.View>(R.id.bookmark_results_toolbar_back) }
    private val toolbarTitle by lazy { findViewById<TextView>(R.id.bookmark_results_title) }
    private val toolbarSubTitle by lazy { findViewById<TextView>(R.id.bookmark_results_subtitle) }
    private val bookmarkList by lazy { findViewById<RecyclerView>(R.id.bookmark_results_list) }
    private val loadingView by lazy { findViewById<android.view.View>(R.id.bookmark_results_loading) }
    private val bookButton by lazy { findViewById<Button>(R.id.bookmark_results_book_button) }
    private val tabLayout by lazy { findViewById<TabLayout>(R.id.bookmark_results_tabs) }
    /**
     * Assigned in setupBookmarkTabs; renderBookmarksReady reads both, so a render before that
     * setup would throw UninitializedPropertyAccessException.
     */
    private lateinit var tabOutgoing: TabLayout.Tab
    private lateinit var tabReturn: TabLayout.Tab
    /**
     * Each adapter is built once and captures its direction, so selections from it carry the
     * matching outgoing flag.
     */
    private val adapterOutgoing by lazy { createAdapter(true) }
    private val adapterReturn by lazy { createAdapter(false) }
    /**
     * getStringExtra returns null when the extra is absent, and that null is passed into
     * GetBookmarks unchanged.
     */
    private val bookmarkGroupId by lazy { intent.getStringExtra("bookmark_group_id") }
    private val preferredCurrencyDialog by lazy { SelectPreferredCurrencyBottomSheet(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.view_bookmark_results)

        // The presenter is lateinit, so injection has to come before the click listener can fire
        // and before onAttach.
        injectDependencies()

        setupBookmarkTabs()

        toolbarBackButton.setOnClickListener { onBackPressed() }
        bookButton.setOnClickListener { presenter.onUiEvent(BookmarkResultsUiEvent.BookClicked) }

        presenter.onAttach(this)
    }

    /**
     * Back is not handled here; the screen only closes when the presenter routes
     * Route.NavigationBack, which calls finish.
     */
    override fun onBackPressed() {
        presenter.onUiEvent(BookmarkResultsUiEvent.Back)
    }

    override fun onStart() {
        super.onStart()
        // onStart also runs when returning from another screen such as the booking overview, so
        // the bookmark request repeats then.
        presenter.onUiEvent(BookmarkResultsUiEvent.GetBookmarks(bookmarkGroupId))
    }

    override fun onDestroy() {
        // Detach happens before super.onDestroy so the presenter drops this view while it is still
        // alive.
        presenter.onDetach()
        super.onDestroy()
    }

    override fun render(model: BookmarkResultsUiModel) {
        when (model) {
            is BookmarkResultsUiModel.BookmarksReady -> renderBookmarksReady(model)
            is BookmarkResultsUiModel.SearchInProgress ->
                renderSearchInProgress(model.inProgress)
            is BookmarkResultsUiModel.BookFailed ->
                renderBookFailed(model.errorMessage)
            is BookmarkResultsUiModel.NeedPreferredCurrency -> renderNeedPreferredCurrency(model)
        }
    }

    private fun renderNeedPreferredCurrency(currency: BookmarkResultsUiModel.NeedPreferredCurrency) {
        preferredCurrencyDialog.show(
            currencyOutgoing = currency.currencyOutgoing,
            currencyReturn = currency.currencyReturn
        ) { selectedCurrency: CurrencyModel ->
            presenter.onUiEvent(BookmarkResultsUiEvent.SelectPreferredCurrency(selectedCurrency))
            // Booking is retried right after the currency is chosen; the selection event is sent
            // first so the presenter has the currency when BookClicked arrives.
            presenter.onUiEvent(BookmarkResultsUiEvent.BookClicked)
        }
    }

    override fun route(route: Route) {
        // Any route other than back or booking overview is ignored.
        when (route) {
            is Route.NavigationBack -> finish()
            is Route.BookingOverview ->
                startActivity(route.toIntent(packageName))
            else -> {}
        }
    }

    private fun renderBookFailed(errorMessage: String?) {
        // A null message shows a dialog with only the title; the close button has no listener and
        // just dismisses.
        AlertDialog.Builder(this)
            .setTitle(R.string.bookmarked_search_results_view_error_title)
            .setMessage(errorMessage)
            .setPositiveButton(R.string.general_close, null)
            .show()
    }

    private fun renderBookmarksReady(ready: BookmarkResultsUiModel.BookmarksReady) {
        bookButton.isEnabled = ready.isBookEnabled
        toolbarTitle.text = ready.destination
        toolbarSubTitle.text = ready.datesAndPassengers

        adapterOutgoing.submitList(ready.bookmarksOutgoing)
        adapterReturn.submitList(ready.bookmarksReturn)

        // Tab state follows list contents: with 3 outgoing and 0 return bookmarks, the return tab
        // is disabled and the whole tab strip is hidden, since it only shows when both lists have
        // items.
        val outgoingAvailable = ready.bookmarksOutgoing.isNotEmpty()
        val returnAvailable = ready.bookmarksReturn.isNotEmpty()

        tabOutgoing.view.isEnabled = outgoingAvailable
        tabReturn.view.isEnabled = returnAvailable
        tabLayout.setVisible(outgoingAvailable && returnAvailable)

        // The list is switched only when the model asks for it; if both flags are true, outgoing
        // wins. The switch also sends ListSelected back to the presenter.
        when {
            ready.switchToOutgoingList -> changeListAdapter(true)
            ready.switchToReturnList -> changeListAdapter(false)
        }
    }

    private fun handleOnBookmarkResultItemSelected(item: BookmarkResultModel, outgoing: Boolean) {
        presenter.onUiEvent(BookmarkResultsUiEvent.SelectBookmark(item, outgoing))
    }

    /**
     * The index and model come from the adapter callback and are reported as a removal.
     */
    private fun handleBookmarkChanged(index: Int, model: BookmarkResultModel) {
        presenter.onUiEvent(BookmarkResultsUiEvent.RemoveBookmark(index, model))
    }

    private fun createAdapter(isOutgoing: Boolean): BookmarkResultAdapter {
        return BookmarkResultAdapter(
            this,
            { handleOnBookmarkResultItemSelected(it, isOutgoing) },
            ::handleBookmarkChanged
        )
    }

    private fun setupBookmarkTabs(){
        tabOutgoing = tabLayout.newTab().apply {
            setText(R.string.bookmarked_search_results_view_outgoing)

            // Clicking a tab view swaps the adapter directly rather than going through a tab
            // selection listener.
            view.setOnClickListener { changeListAdapter(true) }
        }
        tabReturn = tabLayout.newTab().apply {
            setText(R.string.bookmarked_search_results_view_return)

            view.setOnClickListener { changeListAdapter(false) }
        }

        tabLayout.addTab(tabOutgoing)
        tabLayout.addTab(tabReturn)
    }

    /**
     * Both adapters keep their own submitted lists, so swapping them on the single RecyclerView
     * shows the other list without reloading it.
     */
    private fun changeListAdapter(isOutgoing: Boolean) {
        if (isOutgoing) { bookmarkList.adapter = adapterOutgoing }
        else { bookmarkList.adapter = adapterReturn }

        presenter.onUiEvent(BookmarkResultsUiEvent.ListSelected(isOutgoing))
    }

    private fun renderSearchInProgress(inProgress: Boolean) {
        loadingView.setVisible(inProgress)
    }
}
