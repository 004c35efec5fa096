/*
 * A fieldless singleton passed as input, since no parameters are needed.
 */
package fenrivik.feature.bookmark.screen.usecase

object GetBookmarkGroupsUseCaseInput
