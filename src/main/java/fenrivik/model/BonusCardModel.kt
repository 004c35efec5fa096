/*
 * Bonus card number is required; holder first and last names may be null.
 */
package fenrivik.model

data class BonusCardModel(
    val firstname: String?,
    val lastname: String?,
    val number: String
)
