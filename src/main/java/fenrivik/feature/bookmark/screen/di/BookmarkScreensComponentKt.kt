/*
 * Lets both bookmark screens inject themselves. Each one builds a component on the activity's
 * application component and then passes itself to the matching inject overload.
 */
@file:JvmName("BookmarkScreensComponentKt")

package fenrivik.feature.bookmark.screen.di

import androidx.appcompat.app.AppCompatActivity

import fenrivik.applicationComponent
import fenrivik.feature.bookmark.screen.presentation.group.BookmarkGroupView
import fenrivik.feature.bookmark.screen.presentation.results.BookmarkResultsView

fun BookmarkGroupView.injectDependencies() {
    createActivityComponent(this).inject(this)
}

fun BookmarkResultsView.injectDependencies() {
    createActivityComponent(this).inject(this)
}

/**
 * Builds a new component on every call and keeps no reference to it, so each screen injection gets
 * its own component.
 */
fun createActivityComponent(activity: AppCompatActivity): BookmarkScreensComponent {
    val component = DaggerBookmarkScreensComponent.builder()
        .applicationComponent(activity.applicationComponent)
        .build()

    return component
}
