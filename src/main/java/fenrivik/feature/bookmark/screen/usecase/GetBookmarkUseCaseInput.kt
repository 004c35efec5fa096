/*
 * Names, by id, the group whose bookmarks are to be fetched.
 */
package fenrivik.feature.bookmark.screen.usecase

data class GetBookmarkUseCaseInput(
    val groupId: String,
)
