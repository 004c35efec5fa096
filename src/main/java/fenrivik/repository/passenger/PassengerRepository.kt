package fenrivik.repository.passenger

import fenrivik.model.PassengerModel

/**
 * save overwrites the whole stored list, so callers must pass every passenger to keep.
 */
interface PassengerRepository {

    /**
     * Initializes the repository if necessary, e.g. saves a default passenger when empty.
     */
    fun initialize()

    /**
     * @return the list of passengers
     */
    fun retrieve(): List<PassengerModel>

    /**
     * Saves the specified set of passengers. Replaces the previous set.
     */
    fun save(passengers: List<PassengerModel>)
}
