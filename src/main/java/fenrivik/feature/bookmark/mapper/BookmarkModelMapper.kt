/*
 * Declares how a search result and the search state that produced it become a BookmarkModel, along
 * with the stop-type and date conversions that mapping relies on.
 */
package fenrivik.feature.bookmark.mapper

import fenrivik.model.BookmarkModel
import fenrivik.model.SearchResultModel
import fenrivik.model.SearchStateModel
import fenrivik.model.StopModel

import org.threeten.bp.LocalDate
import org.threeten.bp.OffsetDateTime

interface BookmarkModelMapper {

    fun map(bookmarkId: String, groupId: String, searchModel: SearchResultModel, searchStateModel: SearchStateModel, selected: Boolean): BookmarkModel

    fun mapStopType(model: StopModel): String

    fun mapDate(localDate: LocalDate): OffsetDateTime
}
