/*
 * Carries no data; a singleton object serves as the input for the count request.
 */
package fenrivik.feature.bookmark.usecase

object GetBookmarksCountUseCaseInput
