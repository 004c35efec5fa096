/*
 * Sets the presenter field of a BookmarkGroupView directly, so the view gets its presenter by
 * field injection.
 */
package fenrivik.feature.bookmark.screen.presentation.group;

import fenrivik.common.presentation.Presenter;

public final class BookmarkGroupView_MembersInjector {

    public static void injectPresenter(BookmarkGroupView instance,
            Presenter<BookmarkGroupUiEvent, BookmarkGroupUiModel> presenter) {
        instance.presenter = presenter;
    }
}
