/*
 * Drives the bookmark group screen by turning its UI events into use-case calls, tracker calls and
 * view routes. Loading runs the get-groups use case on a coroutine scope that onAttach creates and
 * onDetach cancels, then renders the whole list as one BookmarkGroups model. Confirming a removal
 * runs the remove use case and, on success, loads the list again. The navigation handlers route
 * the view, and all but goBack log to the tracker first. The search-results path also writes a
 * mapped search state into the shared sessionState before routing, and any event that launches
 * work needs onAttach to have run first.
 */
package fenrivik.feature.bookmark.screen.presentation.group

import fenrivik.common.presentation.PresenterBase
import fenrivik.common.presentation.Route
import fenrivik.common.presentation.View
import fenrivik.common.usecase.UseCase
import fenrivik.common.usecase.UseCaseResult
import fenrivik.feature.bookmark.screen.presentation.group.model.BookmarkGroupModel
import fenrivik.feature.bookmark.screen.presentation.group.model.BookmarkGroupModelMapper
import fenrivik.feature.bookmark.screen.tracker.BookmarkGroupTracker
import fenrivik.feature.bookmark.screen.usecase.GetBookmarkGroupsUseCaseInput
import fenrivik.feature.bookmark.screen.usecase.GetBookmarkGroupsUseCaseOutput
import fenrivik.feature.bookmark.screen.usecase.RemoveBookmarkGroupUseCaseInput
import fenrivik.feature.bookmark.screen.usecase.RemoveBookmarkGroupUseCaseOutput
import fenrivik.repository.state.SessionState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class BookmarkGroupPresenter(
    val sessionState: SessionState,
    val bookmarkGroupsUseCase: UseCase<GetBookmarkGroupsUseCaseInput, GetBookmarkGroupsUseCaseOutput>,
    val removeBookmarkGroupUseCase: UseCase<RemoveBookmarkGroupUseCaseInput, RemoveBookmarkGroupUseCaseOutput>,
    val bookmarkModelMapper: BookmarkGroupModelMapper,
    val tracker: BookmarkGroupTracker
) : PresenterBase<BookmarkGroupUiEvent, BookmarkGroupUiModel>() {

    /**
     * Reading this before the first onAttach throws UninitializedPropertyAccessException, and a
     * launch on it after onDetach does not run its body because the scope is cancelled.
     */
    lateinit var scope: CoroutineScope

    override fun onAttach(view: View<BookmarkGroupUiModel>) {
        super.onAttach(view)
        // A fresh MainScope on each attach gives a view that is attached again a live scope, while
        // the old scope stays cancelled.
        scope = MainScope()
    }

    override fun onDetach() {
        super.onDetach()
        // Cancelling drops loads and removals still in flight, so their results are never
        // rendered.
        scope.cancel()
    }

    override fun onUiEvent(event: BookmarkGroupUiEvent) {
        // The when is used as a value over a sealed class, so a new event subtype fails to compile
        // here until it gets a branch.
        return when (event) {
            is BookmarkGroupUiEvent.LoadBookmarkGroups -> getAllBookmarks()
            is BookmarkGroupUiEvent.RemoveGroupClicked -> removeGroupClicked(event.model)
            is BookmarkGroupUiEvent.RemoveGroupCanceled -> removeGroupCanceled(event.model)
            is BookmarkGroupUiEvent.RemoveGroupConfirmed -> removeGroupConfirmed(event.model)
            is BookmarkGroupUiEvent.SelectGoToSearchResults -> goToSearchResults(event.model)
            is BookmarkGroupUiEvent.SelectGoToHomeScreen -> goToHomeSearch(event.model)
            is BookmarkGroupUiEvent.SelectGoToBookmarks -> goToBookmarks(event.model)
            is BookmarkGroupUiEvent.GroupCardClicked -> groupCardClicked(event.itemIndex, event.model)
            is BookmarkGroupUiEvent.Back -> goBack()
        }
    }

    fun getAllBookmarks() {
        scope.launch {
            val result = bookmarkGroupsUseCase.execute(GetBookmarkGroupsUseCaseInput)
            when (result) {
                is UseCaseResult.Failure -> {
                    // error throws IllegalStateException inside the launched coroutine, and
                    // nothing here catches it.
                    error("should not happen for this useCase")
                }
                is UseCaseResult.Success -> {
                    // The count is tracked before rendering, for example 3 for three groups, and
                    // an empty list is tracked as 0 and still rendered.
                    tracker.viewLoaded(result.value.bookmarkGroups.size)
                    val groups =
                        BookmarkGroupUiModel.BookmarkGroups(result.value.bookmarkGroups)
                    // view is nullable, so a result that arrives with no view attached is dropped.
                    view?.render(groups)
                }
            }
        }
    }

    fun goToSearchResults(model: BookmarkGroupModel) {
        tracker.openSearchResults(model.searchContextIdCombo)
        val searchState = bookmarkModelMapper.map(model)
        // The search state is stored before the route is taken, so it is already set when the
        // search results screen opens.
        sessionState.searchState = searchState
        view?.route(Route.SearchResults())
    }

    fun removeGroupClicked(model: BookmarkGroupModel) {
        // This only logs the click, and the group is deleted only on RemoveGroupConfirmed.
        tracker.deleteGroupClicked(model.searchContextIdCombo)
    }

    fun removeGroupCanceled(model: BookmarkGroupModel) {
        tracker.deleteGroupCanceled(model.searchContextIdCombo)
    }

    fun removeGroupConfirmed(model: BookmarkGroupModel) {
        tracker.deleteGroupConfirmed(model.searchContextIdCombo)
        scope.launch {
            val result = removeBookmarkGroupUseCase.execute(
                RemoveBookmarkGroupUseCaseInput(model)
            )
            return@launch when (result) {
                is UseCaseResult.Failure -> {
                    error("should not happen for this useCase")
                }
                is UseCaseResult.Success -> {
                    // Loading again, instead of editing the shown list, keeps the view equal to
                    // what the use case returns, and this launches a second coroutine on the same
                    // scope.
                    getAllBookmarks()
                }
            }
        }
    }

    fun goToHomeSearch(model: BookmarkGroupModel) {
        tracker.openNewSearch(model.searchContextIdCombo)
        view?.route(Route.HomeSearch)
    }

    fun goToBookmarks(model: BookmarkGroupModel) {
        tracker.openBookmarks(model.searchContextIdCombo)
        view?.route(Route.BookmarkResults(model.id))
    }

    fun groupCardClicked(itemIndex: Int, model: BookmarkGroupModel) {
        tracker.groupCardClicked(itemIndex, model.searchContextIdCombo)
        // This goes to the same route as goToBookmarks and differs only in tracking the card's
        // position.
        view?.route(Route.BookmarkResults(model.id))
    }

    fun goBack() {
        // This is the only navigation that sends nothing to the tracker.
        view?.route(Route.NavigationBack)
    }
}
