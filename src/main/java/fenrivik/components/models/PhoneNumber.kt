/*
 * Holds a phone number as separate country code and number strings.
 */
package fenrivik.components.models

data class PhoneNumber(val countryCode: String, val number: String)
