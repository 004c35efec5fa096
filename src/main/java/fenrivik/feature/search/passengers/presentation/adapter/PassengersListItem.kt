/*
 * Row model for the passengers list; as a data class it is compared by all its fields.
 */
package fenrivik.feature.search.passengers.presentation.adapter

data class PassengersListItem(val id: String, val isActive: Boolean, val name: String?, val age: Int, val discounts: String, val isDeletable: Boolean)
