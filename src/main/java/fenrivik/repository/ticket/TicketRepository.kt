/*
 * Contract for two ticket lists, guest and user. Save replaces the user list, the add methods
 * append, and readAllTickets returns both.
 */
package fenrivik.repository.ticket

import fenrivik.model.TicketModel

interface TicketRepository {
    fun saveUserTickets(userTickets: List<TicketModel>)
    fun addUserTickets(tickets: List<TicketModel>)
    fun addGuestTickets(tickets: List<TicketModel>)
    fun readGuestTickets(): List<TicketModel>
    fun readUserTickets(): List<TicketModel>
    fun readAllTickets(): List<TicketModel>
}
