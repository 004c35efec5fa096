/*
 * Holds a country's name and code; data-class equality compares both fields.
 */
package fenrivik.common.helpers

data class Country(val name: String, val code: String)
