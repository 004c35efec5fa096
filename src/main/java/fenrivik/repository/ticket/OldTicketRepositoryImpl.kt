/*
 * Stores guest and user tickets as two JSON lists in the tickets shared preferences file, and
 * migrates stored data when reading. A JsonSyntaxException sends the raw JSON to
 * OldToNewTicketMapper and writes a non-empty result back. A DateTimeParseException reparses the
 * list ticket by ticket and rewrites only those that parse. Saving user tickets also prunes guest
 * tickets that share an order id.
 */
package fenrivik.repository.ticket

import android.content.Context
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import fenrivik.extension.inTransaction
import fenrivik.extension.log.logToRemote
import fenrivik.model.MoneyModel
import fenrivik.model.TicketModel
import fenrivik.repository.ticket.oldTiketSupport.OldToNewTicketMapper
import org.aaronhe.threetengson.OffsetDateTimeConverter
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeParseException
import java.lang.reflect.Type
import java.util.LinkedList

internal class OldTicketRepositoryImpl(val context: Context) : TicketRepository {
    val oldTicketMapper: OldToNewTicketMapper by lazy { OldToNewTicketMapper() }
    /**
     * Skips the backing fields Kotlin generates for delegated properties, such as lazy ones, whose
     * names contain $delegate. This way they are neither written nor expected.
     */
    var excludeStrategy: ExclusionStrategy = object : ExclusionStrategy {
        override fun shouldSkipField(field: FieldAttributes): Boolean {
            return field.name.contains("\$delegate") //filtering delegate fields
        }

        override fun shouldSkipClass(clazz: Class<*>): Boolean {
            return false
        }
    }
    val gson: Gson = with(GsonBuilder()) {
        setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        registerTypeAdapter(OffsetDateTime::class.java, OffsetDateTimeConverter())
        // This adapter only deserializes. MoneyModel is written by reflection but read back
        // through OldMoneyModelConverter, which keeps only amount.
        registerTypeAdapter(MoneyModel::class.java, OldMoneyModelConverter())
        setExclusionStrategies(excludeStrategy)
        create()
    }

    private val preferences by lazy { context.getSharedPreferences("tickets", Context.MODE_PRIVATE) }

    override fun saveUserTickets(userTickets: List<TicketModel>) {
        //Guest tickets whose order now belongs to the user are dropped
        val userOrderIds = userTickets.map { it.orderId }
        val guestTickets = readGuestTickets()
        val guestTicketsToKeep = LinkedList(guestTickets)
        // Example: guest tickets for orders 1 and 2 plus user tickets for order 2 leave only the
        // guest ticket for order 1.
        guestTickets.forEach { if (userOrderIds.contains(it.orderId)) guestTicketsToKeep.remove(it) }
        // The guest and user lists are written in two separate transactions, guest first.
        preferences.inTransaction { putString("tickets_guest", serialize(guestTicketsToKeep)) }
        preferences.inTransaction { putString("tickets_user", serialize(userTickets)) }
    }

    override fun addUserTickets(tickets: List<TicketModel>) {
        // Appends without removing duplicates, and saving through saveUserTickets also prunes
        // matching guest tickets.
        saveUserTickets(readUserTickets().plus(tickets))
    }

    override fun addGuestTickets(tickets: List<TicketModel>) {
        saveGuestTickets(readGuestTickets().plus(tickets))
    }

    override fun readGuestTickets(): List<TicketModel> {
        val rawJson = preferences.getString("tickets_guest", null)
        return try {
            deserialize(rawJson)
        } catch (e: JsonSyntaxException) {
            logToRemote("Migrating GUEST tickets. Raw json: $rawJson")
            val tickets = oldTicketMapper.map(rawJson)
            if (!tickets.isEmpty()) {
                // An empty mapping result is not written, so the stored raw data stays in place.
                saveGuestTickets(tickets)
            }
            tickets
        } catch (e: DateTimeParseException){

            //Drops the tickets that cannot be parsed.
            val tickets = filterUnsupportedTickets(rawJson)
            saveGuestTickets(tickets)

            tickets
        }
    }

    override fun readUserTickets(): List<TicketModel> {
        val rawJson = preferences.getString("tickets_user", null)
        return try {
            deserialize(rawJson)
        } catch (e: JsonSyntaxException) {
            logToRemote("Migrating USER tickets. Raw json: $rawJson")
            val tickets = oldTicketMapper.map(rawJson)
            if (!tickets.isEmpty()) {
                // saveUserTickets reads guest tickets too, which can run the guest migration
                // first.
                saveUserTickets(tickets)
            }
            tickets
        } catch (e: DateTimeParseException){

            //Drops the tickets that cannot be parsed.
            val tickets = filterUnsupportedTickets(rawJson)
            saveUserTickets(tickets)

            tickets
        }
    }

    /**
     * Guest tickets come first in the combined list.
     */
    override fun readAllTickets(): List<TicketModel> = readGuestTickets().plus(readUserTickets())

    internal fun removeAll() {
        preferences.edit().clear().apply()
    }

    /**
     * True if any key exists, even one that holds an empty list.
     */
    internal fun hasAnyContent(): Boolean = !preferences.all.isEmpty()

    private fun saveGuestTickets(list: List<TicketModel>) = preferences.inTransaction { putString("tickets_guest", serialize(list)) }

    private fun serialize(list: List<TicketModel>): String = gson.toJson(list)

    private fun deserialize(string: String?): List<TicketModel> {
        // Null (key absent) or blank data reads as an empty list.
        return if (string == null || string.isBlank()) emptyList() else {
            // The TypeToken keeps the generic List<TicketModel> type that Gson needs to convert
            // elements.
            val t: Type = object : TypeToken<List<TicketModel>>() {}.type
            val tickets: List<TicketModel> = gson.fromJson(string, t)
            tickets
        }
    }

    private fun filterUnsupportedTickets(string: String?): List<TicketModel> {
        if (string == null || string.isBlank()) return emptyList()
        val tickets: MutableList<TicketModel> = mutableListOf()

        val t: Type = object : TypeToken<List<JsonElement>>() {}.type
        // Parsing to JsonElement first defers date parsing, so one bad ticket can be skipped on
        // its own. Only DateTimeParseException is caught per ticket; other errors propagate.
        val ticketsJson: List<JsonElement> = gson.fromJson(string, t)
        ticketsJson.forEach {
            try {
                tickets.add(gson.fromJson(it, TicketModel::class.java))
            } catch (e: DateTimeParseException){
                logToRemote("Error parsing ticket: $it")
            }
        }

        return tickets
    }

}
