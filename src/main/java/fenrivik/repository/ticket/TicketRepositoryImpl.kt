/*
 * Saves ticket lists as JSON strings in a private SharedPreferences file, with user and guest
 * tickets under separate keys. Writes turn each TicketModel into a TicketEntity, serialize the
 * whole list with gson and store it in one inTransaction call. Reads parse the string and map each
 * entity back to a model. The add methods append and then rewrite the full list. Construction
 * first moves any data out of OldTicketRepositoryImpl.
 */
package fenrivik.repository.ticket

import android.content.Context

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

import fenrivik.extension.inTransaction
import fenrivik.model.TicketModel
import fenrivik.repository.ticket.entity.CurrencyEntity
import fenrivik.repository.ticket.entity.TicketEntity

/**
 * The default gson registers CurrencyEntityConverter, so each CurrencyEntity nested in a
 * TicketEntity goes through that adapter; a Gson passed in without it falls back to reflection for
 * that type.
 */
class TicketRepositoryImpl(
        appContext: Context,
        private val gson: Gson = GsonBuilder()
                .registerTypeAdapter(CurrencyEntity::class.java, CurrencyEntityConverter())
                .create()
) : TicketRepository {

    private val preferences = appContext.getSharedPreferences("repository_tickets", Context.MODE_PRIVATE)

    /**
     * An empty list returns without writing, so this cannot clear stored user tickets; a non-empty
     * list replaces them.
     */
    override fun saveUserTickets(userTickets: List<TicketModel>) {
        if (userTickets.isEmpty()) {
            return
        }
        val tickets = userTickets.map { TicketEntity(it) }
        saveTicketEntities(KEY_USER_TICKETS, tickets)
    }

    override fun readGuestTickets(): List<TicketModel> {
        val tickets = readTicketEntities(KEY_GUEST_TICKETS)
        return tickets.map { it.toTicketModel() }
    }

    override fun readUserTickets(): List<TicketModel> {
        val tickets = readTicketEntities(KEY_USER_TICKETS)
        return tickets.map { it.toTicketModel() }
    }

    override fun readAllTickets(): List<TicketModel> {
        return readUserTickets() + readGuestTickets()
    }

    override fun addUserTickets(tickets: List<TicketModel>) {
        if (tickets.isEmpty()) {
            return
        }
        // Read-modify-write: with two tickets stored and one added, all three are serialized back
        // under the same key.
        val oldUserTickets = readTicketEntities(KEY_USER_TICKETS).toMutableList()
        val newUserTickets = tickets.map { TicketEntity(it) }
        oldUserTickets.addAll(newUserTickets)
        saveTicketEntities(KEY_USER_TICKETS, oldUserTickets)
    }

    override fun addGuestTickets(tickets: List<TicketModel>) {
        if (tickets.isEmpty()) {
            return
        }
        val oldGuestTickets = readTicketEntities(KEY_GUEST_TICKETS).toMutableList()
        val newGuestTickets = tickets.map { TicketEntity(it) }
        oldGuestTickets.addAll(newGuestTickets)
        saveTicketEntities(KEY_GUEST_TICKETS, oldGuestTickets)
    }

    private fun readTicketEntities(ticketKey: String): List<TicketEntity> {
        val serialized = preferences.getString(ticketKey, "")
        return deserialize(serialized)
    }

    private fun saveTicketEntities(ticketKey: String, ticketModels: List<TicketEntity>) {
        val jsonText = gson.toJson(ticketModels)
        preferences.inTransaction {
            putString(ticketKey, jsonText)
        }
    }

    private fun deserialize(serializedList: String?): List<TicketEntity> {
        if (serializedList.isNullOrEmpty()) {
            return emptyList()
        }
        // The anonymous TypeToken subclass keeps the element type at runtime so Gson builds
        // TicketEntity elements.
        val typeToken = object : TypeToken<List<TicketEntity>>() {}.type
        return gson.fromJson(serializedList, typeToken)
    }

    companion object {
        private const val KEY_GUEST_TICKETS = "key_guest_tickets"
        private const val KEY_USER_TICKETS = "key_user_tickets"
    }

    // Restore both guest and user tickets from their old location.
    init {
        // Initializers run in textual order, so preferences is ready here only because it is
        // declared above this block.
        val oldRepo = OldTicketRepositoryImpl(appContext)
        if (oldRepo.hasAnyContent()) {
            // Old user tickets replace current ones, while old guest tickets are appended to any
            // already stored.
            saveUserTickets(oldRepo.readUserTickets())
            addGuestTickets(oldRepo.readGuestTickets())
            oldRepo.removeAll()
        }
    }
}
