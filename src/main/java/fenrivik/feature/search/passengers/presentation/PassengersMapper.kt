/*
 * Converts PassengerModel lists into display rows numbered from 1 in list order, separately per
 * category; adults get joined discount names, youth an optional validity result.
 */
package fenrivik.feature.search.passengers.presentation

import fenrivik.model.DiscountModel
import fenrivik.model.PassengerModel

fun createAdults(
    adults: List<PassengerModel>,
    discounts: Map<String, DiscountModel>
) = adults.mapIndexed { index, model ->
    val id = model.id
    val discountIds = model.discountIds

    // Unknown discount ids are skipped, so ids [a, x] where only a is named Student give Student,
    // and no matches give an empty string.
    val discountsText = discountIds
        .mapNotNull { discounts[it] }
        .map { it.name }
        .joinToString(", ")

    Passenger.Adult(
        discounts = discountsText,
        id = id,
        number = index + 1
    )
}

fun createYouth(
    youth: List<PassengerModel>,
    isYouthPassengerValid: ((PassengerModel) -> Boolean)?
) = youth.mapIndexed { index, model ->
    val id = model.id
    val age = model.age

    // Without a validator every youth passenger counts as valid
    val isValid = isYouthPassengerValid?.invoke(model) ?: true

    Passenger.Youth(
        age = age,
        isValid = isValid,
        id = id,
        number = index + 1
    )
}
