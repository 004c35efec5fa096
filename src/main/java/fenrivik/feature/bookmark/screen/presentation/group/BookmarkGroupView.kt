/*
 * Activity that lists bookmark groups, turns each user action into a presenter event, and draws
 * whatever model or route the presenter sends back. onCreate must set the layout before any lazy
 * view is read, and inject the presenter before onAttach. onStart then requests a reload, and
 * onDestroy detaches.
 */
package fenrivik.feature.bookmark.screen.presentation.group

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import fenrivik.common.presentation.Presenter
import fenrivik.common.presentation.Route
import fenrivik.common.presentation.View
import fenrivik.extension.setVisible
import fenrivik.feature.bookmark.screen.R
import fenrivik.feature.bookmark.screen.di.injectDependencies
import fenrivik.feature.bookmark.screen.presentation.group.adapter.BookmarkGroupAdapter
import fenrivik.feature.bookmark.screen.presentation.group.model.BookmarkGroupModel

class BookmarkGroupView(
) : AppCompatActivity(), View<BookmarkGroupUiModel> {

    /**
     * Assigned by injectDependencies in onCreate; reading it any earlier throws because it is
     * lateinit.
     */
    internal lateinit var presenter: Presenter<BookmarkGroupUiEvent, BookmarkGroupUiModel>

    /**
     * These lookups run on first access, so they only find their views after setContentView has
     * run.
     */
    private val toolbarBackButton by lazy { findViewById<android.view.View>(R.id.bookmark_group_toolbar_back) }
    private val bookmarkGroupList by lazy { findViewById<RecyclerView>(R.id.bookmark_group_list) }
    private val emptyView by lazy { findViewById<android.view.View>(R.id.bookmark_group_empty_view) }

    /**
     * Each card action is a method reference, so every adapter callback maps to exactly one
     * presenter event.
     */
    private val bookmarkGroupAdapter by lazy {
        BookmarkGroupAdapter(
            this,
            onRemoveGroupAction = ::onRemoveGroupAction,
            onViewBookmarksAction = ::onViewBookmarksAction,
            onNewSearchAction = ::onNewSearchAction,
            onRepeatSearchAction = ::onRepeatSearchAction,
            onGroupCardClicked = ::onGroupCardClicked
        )
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.view_bookmark_group)
        injectDependencies()
        // Routes the toolbar back button through the same presenter event as the system back key.
        toolbarBackButton.setOnClickListener { onBackPressed() }
        bookmarkGroupList.adapter = bookmarkGroupAdapter
        presenter.onAttach(this)
    }

    /**
     * super is not called, so pressing back only closes the screen when the presenter answers with
     * NavigationBack.
     */
    override fun onBackPressed() {
        presenter.onUiEvent(BookmarkGroupUiEvent.Back)
    }

    override fun onStart() {
        super.onStart()
        // Sent on every start, so the list is reloaded when the user returns from another screen.
        presenter.onUiEvent(BookmarkGroupUiEvent.LoadBookmarkGroups)
    }

    override fun onDestroy() {
        presenter.onDetach()
        super.onDestroy()
    }

    override fun render(model: BookmarkGroupUiModel) = when (model) {
        is BookmarkGroupUiModel.BookmarkGroups -> renderBookmarkGroups(model.bookmarkGroups)
    }

    /**
     * SearchResults and HomeSearch add CLEAR_TOP, which reuses an existing copy of the target in
     * the back stack and drops the activities above it. BookmarkResults opens on top of this
     * screen, and other routes are ignored.
     */
    override fun route(route: Route) {
        when (route) {
            Route.NavigationBack -> finish()
            is Route.SearchResults -> startActivity(
                route.toIntent(packageName).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            )
            is Route.BookmarkResults -> startActivity(route.toIntent(packageName))
            Route.HomeSearch -> startActivity(
                route.toIntent(packageName).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            )
            else -> {}
        }
    }

    private fun onRemoveGroupAction(model: BookmarkGroupModel) {
        // RemoveGroupClicked is sent before the dialog appears, and the chosen button later sends
        // a confirm or cancel event for the same model.
        presenter.onUiEvent(BookmarkGroupUiEvent.RemoveGroupClicked(model))
        AlertDialog.Builder(this)
            .setTitle(R.string.bookmark_group_item_delete_title)
            .setMessage(R.string.bookmark_group_item_delete_msg)
            .setPositiveButton(R.string.general_delete_button) { _, _ ->
                presenter.onUiEvent(BookmarkGroupUiEvent.RemoveGroupConfirmed(model))
            }
            .setNegativeButton(R.string.general_cancel_button) { _, _ ->
                presenter.onUiEvent(BookmarkGroupUiEvent.RemoveGroupCanceled(model))
            }
            .show()
    }

    private fun onRepeatSearchAction(model: BookmarkGroupModel) {
        presenter.onUiEvent(BookmarkGroupUiEvent.SelectGoToSearchResults(model))
    }

    private fun onViewBookmarksAction(model: BookmarkGroupModel) {
        presenter.onUiEvent(BookmarkGroupUiEvent.SelectGoToBookmarks(model))
    }

    private fun onNewSearchAction(model: BookmarkGroupModel) {
        presenter.onUiEvent(BookmarkGroupUiEvent.SelectGoToHomeScreen(model))
    }

    private fun onGroupCardClicked(groupPosition: Int, model: BookmarkGroupModel) {
        presenter.onUiEvent(BookmarkGroupUiEvent.GroupCardClicked(groupPosition, model))
    }

    private fun renderBookmarkGroups(bookmarkGroups: List<BookmarkGroupModel>) {
        // An empty list shows the empty view but is still submitted, so the adapter clears any old
        // cards.
        emptyView.setVisible(bookmarkGroups.isEmpty())
        bookmarkGroupAdapter.submitList(bookmarkGroups)
    }
}
