/*
 * Holds the bookmark count returned by the count use case.
 */
package fenrivik.feature.bookmark.usecase

data class GetBookmarksCountUseCaseOutput(
    val bookmarksCount: Int
)
