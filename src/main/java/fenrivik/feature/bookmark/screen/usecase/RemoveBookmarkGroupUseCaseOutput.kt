/*
 * Output with no data, kept as a singleton because removing a group reports nothing back.
 */
package fenrivik.feature.bookmark.screen.usecase

object RemoveBookmarkGroupUseCaseOutput
