/*
 * Holds the repository's Boolean result for removing one bookmark.
 */
package fenrivik.feature.bookmark.screen.usecase

data class RemoveBookmarkUseCaseOutput(val isSuccessful: Boolean)
