/*
 * Writes a presenter straight into the presenter field of a BookmarkResultsView, with no null
 * check on the value.
 */
package fenrivik.feature.bookmark.screen.presentation.results;

import fenrivik.common.presentation.Presenter;

public final class BookmarkResultsView_MembersInjector {

    public static void injectPresenter(BookmarkResultsView instance,
            Presenter<BookmarkResultsUiEvent, BookmarkResultsUiModel> presenter) {
        instance.presenter = presenter;
    }
}
