/*
 * Describes one fare: booking token, INCLICK or OUTCLICK type, optional details and conditions,
 * and a base price that totalPrice raises by the selected boolean customisations.
 */
package fenrivik.model

data class FareModel(
    val bookingToken: String,
    val type: Type,
    val name: String?,
    val description: String?,
    val comfortClass: String?,
    val outclickUrl: String?,
    val conditions: List<ConditionModel>?,
    val price: MoneyModel,
    val customisations: List<CustomisationsModel>?
){
    val isInclick = type == Type.INCLICK
    val isOutclick = type == Type.OUTCLICK

    // Base price plus the prices of all selected boolean customisations
    val totalPrice by lazy {
        val customPrice = customisations
            ?.filter { it is CustomisationsModel.Bool && it.isSelected }
            ?.sumBy { (it as CustomisationsModel.Bool).price.amount }

        // Null customisations add 0; a base of 1000 with selected extras of 200 and 50 gives 1250,
        // kept in the base price's currency.
        MoneyModel(amount = price.amount + (customPrice ?: 0), currency = price.currency)
    }
    enum class Type { INCLICK, OUTCLICK }
}
