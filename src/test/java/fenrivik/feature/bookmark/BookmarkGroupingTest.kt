/*
 * Runs the bookmark use cases against an in-memory BookmarkRepository backed by a list. Results
 * are bookmarked under several search states. GetBookmarkGroupsUseCase then groups them,
 * PopulateBookmarksUseCase marks which results of a search are bookmarked, and a repeated bookmark
 * call on a marked result removes it. Every use case runs blocking and its result is cast to
 * Success, so a failed use case fails the test with a ClassCastException. The stored list is the
 * state all use cases share, so the order of the bookmark calls decides the group order asserted.
 */
package fenrivik.feature.bookmark

import fenrivik.common.usecase.UseCase
import fenrivik.common.usecase.UseCaseResult
import fenrivik.feature.bookmark.screen.presentation.group.model.BookmarkGroupModelMapper
import fenrivik.feature.bookmark.screen.usecase.GetBookmarkGroupsUseCase
import fenrivik.feature.bookmark.screen.usecase.GetBookmarkGroupsUseCaseInput
import fenrivik.feature.bookmark.usecase.ChangeItemBookmarkUseCase
import fenrivik.feature.bookmark.usecase.ChangeItemBookmarkUseCaseInput
import fenrivik.feature.bookmark.usecase.PopulateBookmarksUseCase
import fenrivik.feature.bookmark.usecase.PopulateBookmarksUseCaseInput
import fenrivik.model.BookmarkModel
import fenrivik.model.CurrencyModel
import fenrivik.model.EmissionsCategory
import fenrivik.model.FareModel
import fenrivik.model.LegModel
import fenrivik.model.MoneyModel
import fenrivik.model.PassengerModel
import fenrivik.model.SearchResultModel
import fenrivik.model.SearchStateModel
import fenrivik.model.SegmentModel
import fenrivik.model.StopModel
import fenrivik.model.TransportModel
import fenrivik.repository.bookmark.BookmarkRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.threeten.bp.Duration
import org.threeten.bp.LocalDate
import org.threeten.bp.OffsetDateTime

/**
 * The bookmark grouping: a bookmark belongs to the group of the search that found it, groups keep
 * the order they were first bookmarked in and stay valid while a departure is ahead.
 */
class BookmarkGroupingTest {

    private val eur = CurrencyModel("EUR", "€", true)
    /**
     * Two passengers that differ in id and age (30 and 12). Searches can therefore differ in their
     * passengers or in the order of them.
     */
    private val adult = PassengerModel("a", OffsetDateTime.now(), 30, setOf())
    private val youth = PassengerModel("y", OffsetDateTime.now(), 12, setOf())

    /**
     * Every method of the fake repository reads or writes this list. JUnit creates a new instance
     * for each test, so it starts empty.
     */
    private val stored = mutableListOf<BookmarkModel>()
    private val repository = object : BookmarkRepository {
        override suspend fun getBookmarksCount() = stored.size
        override suspend fun addBookmark(model: BookmarkModel) = stored.add(model)
        // Removal matches on id, so a different instance with the same id removes the stored
        // bookmark.
        override suspend fun removeBookmark(model: BookmarkModel) = stored.removeIf { it.id == model.id }
        override suspend fun getAllBookmarks() = stored.toList()
        override suspend fun getBookmarks(id: String) = stored.filter { it.groupId == id }
        // Counts the group's bookmarks before removing them and returns that count.
        override suspend fun removeBookmarks(id: String) = stored.count { it.groupId == id }.also { stored.removeIf { it.groupId == id } }
    }

    /**
     * Only the date and the passengers vary; currency, stops and outboundSearchId "s" are fixed.
     * Two calls with equal arguments therefore give equal states.
     */
    private fun search(date: LocalDate, vararg passengers: PassengerModel) = SearchStateModel(eur, departureStop = StopModel.City(4, "Frankfurt", "DE"),
            arrivalStop = StopModel.Node(51, "Paris Est", "FR"), outboundDate = date, outboundSearchId = "s", passengers = passengers.toList())

    /**
     * One four-hour train leg from the given departure and one fare of MoneyModel(5000, eur).
     * Results built here differ only in their departure time.
     */
    private fun result(departure: OffsetDateTime): SearchResultModel {
        val leg = LegModel(departure, "Frankfurt", null, null, departure.plusHours(4), "Paris Est", null, null, null, null, "TGV",
                TransportModel.Type.TRAIN, Duration.ofHours(4))
        val fare = FareModel("f", FareModel.Type.INCLICK, null, null, null, null, null, MoneyModel(5000, eur), null)
        return SearchResultModel(listOf(SegmentModel.Transport("t", null, listOf(fare), null, listOf(leg))), 20, EmissionsCategory.LOW)
    }

    /**
     * Runs the suspending execute on the current thread and unwraps Success. Any other
     * UseCaseResult throws on the cast.
     */
    private fun <I : Any, O> UseCase<I, O>.run(input: I) = runBlocking { (execute(input) as UseCaseResult.Success).value }

    /**
     * A new ChangeItemBookmarkUseCase is built for each result. Its state provider returns the
     * given search, and that search decides the group the bookmark joins.
     */
    private fun bookmark(state: SearchStateModel, vararg results: SearchResultModel) = results.forEach {
        ChangeItemBookmarkUseCase(repository, { state }).run(ChangeItemBookmarkUseCaseInput(it, true))
    }

    @Test
    fun bookmarksAreGroupedBySearchAndKnownAgainInItsResults() {
        val tomorrow = LocalDate.now().plusDays(1)
        val morning = result(OffsetDateTime.now().plusDays(1))
        val evening = result(OffsetDateTime.now().plusDays(1).plusHours(8))
        val past = result(OffsetDateTime.now().minusDays(1))
        bookmark(search(tomorrow, adult, youth), morning)
        bookmark(search(LocalDate.now().minusDays(1), adult), past)
        // The same passengers in another order make another search
        bookmark(search(tomorrow, youth, adult), evening)
        bookmark(search(tomorrow, adult, youth), evening)

        val groups = GetBookmarkGroupsUseCase(repository, BookmarkGroupModelMapper(eur)).run(GetBookmarkGroupsUseCaseInput).bookmarkGroups
        // Groups come in first-bookmarked order: the adult-youth search (morning and evening, 2),
        // the past search (1), then the youth-adult search (1).
        assertEquals(listOf(2, 1, 1), groups.map { it.bookmarksCount })
        // Only the past search's group, whose one departure was yesterday, is invalid.
        assertEquals(listOf(true, false, true), groups.map { it.isValid })
        assertEquals(listOf("Frankfurt - Paris Est"), groups.map { it.destination }.distinct())
        // Mapping the first group back gives its search state, with outboundSearchId null instead
        // of "s".
        assertEquals(search(tomorrow, adult, youth).copy(outboundSearchId = null), BookmarkGroupModelMapper(eur).map(groups[0]))

        // Marked against the adult-youth search: morning and evening are in its group. Past is
        // stored under another group, so it comes back unmarked.
        val shown = PopulateBookmarksUseCase(repository, search(tomorrow, adult, youth)).run(PopulateBookmarksUseCaseInput(listOf(morning, past, evening)))
        assertEquals(listOf(true, false, true), shown.updatedModels.map { it.isBookmarked })

        // Bookmarking a bookmarked result again removes it
        bookmark(search(tomorrow, adult, youth), shown.updatedModels[0])
        // Four bookmarks were stored, and removing morning leaves 3.
        assertEquals(3, stored.size)
    }
}
