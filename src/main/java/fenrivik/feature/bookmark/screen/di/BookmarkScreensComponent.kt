/*
 * Declares the injection entry points that fill the dependencies of the bookmark group screen and
 * the bookmark results screen.
 */
package fenrivik.feature.bookmark.screen.di

import fenrivik.feature.bookmark.screen.presentation.group.BookmarkGroupView
import fenrivik.feature.bookmark.screen.presentation.results.BookmarkResultsView

interface BookmarkScreensComponent {

    fun inject(into: BookmarkGroupView)

    fun inject(into: BookmarkResultsView)
}
