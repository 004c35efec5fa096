package fenrivik.repository.search

import fenrivik.model.SearchModel

/**
 * saveLast records the latest search and adds it to the bounded history.
 */
interface SearchRepository {

    /**
     * @return the most recent search
     */
    fun retrieveLast(): SearchModel?

    /**
     * @return all past searches
     */
    fun retrieveAll(): List<SearchModel>

    /**
     * Saves the most recent search. Trims the search list to not exceed the
     * maximum size.
     */
    fun saveLast(search: SearchModel)
}
