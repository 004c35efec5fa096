/*
 * Turns fares and comfort classes into ChangeFareModel rows, filling titles and descriptions from
 * string resources chosen by carrier slug. mapAsFareItem keeps the fare's own name, formatted
 * price and description, and looks up a resource description only when the fare has none.
 * mapAsClassItem builds a row without a price whose checked state comes from comparing it with the
 * selected class. The context is used only to turn resource ids into text.
 */
package fenrivik.widget.booking.preferences.changefare.model

import android.content.Context
import fenrivik.extension.toFormattedPrice
import fenrivik.model.FareModel
import fenrivik.widget.booking.preferences.changefare.R
import java.util.Locale

class ChangeFareModelMapper(private val context: Context) {
    internal fun mapAsFareItem(fare: FareModel, isChecked: Boolean, carrierSlug: String): ChangeFareModel {
        val fareName = fare.name
        // Throws IllegalArgumentException when the fare has no name, because the name serves as
        // both the title and the key for the description lookup.
        requireNotNull(fareName) { "fare should contain a name" }

        // A description already on the fare takes priority. The resource lookup can still return
        // null, which leaves the row without a description.
        val fareDescription = fare.description ?: getFareDescriptionText(fareName, carrierSlug)
        val fareFormattedPrice = fare.price.toFormattedPrice()
        return ChangeFareModel(isChecked = isChecked,
                titleText = fareName,
                priceText = fareFormattedPrice,
                descriptionText = fareDescription)
    }

    internal fun mapAsClassItem(selectedComfortClass: String, carrierSlug: String, comfortClass: String): ChangeFareModel {
        // Uses plain string equality, so only the row whose class equals selectedComfortClass is
        // checked, and none is checked if nothing matches.
        val isChecked = comfortClass == selectedComfortClass
        val titleText = getClassTitleText(comfortClass, carrierSlug)
        val descriptionText = getClassDescriptionText(comfortClass, carrierSlug)
        return ChangeFareModel(isChecked = isChecked,
                titleText = titleText,
                priceText = null,
                descriptionText = descriptionText)
    }

    private fun getClassTitleText(comfortClass: String, carrierSlug: String): String {
        // Only these three slug checks get localized class names. For any other slug, or an
        // unknown class such as "3", the raw class string becomes the title.
        val classNameRes =
                if (carrierSlug.isDb() || carrierSlug.isSbb() || carrierSlug.isObb())
                    getComfortClassNameRes(comfortClass)
                else null
        return classNameRes?.let { context.getString(it) } ?: comfortClass
    }

    private fun getComfortClassNameRes(comfortClass: String): Int? = when (comfortClass) {
        FIRST_CLASS -> R.string.general_comfort_class_first_text
        SECOND_CLASS -> R.string.general_comfort_class_second_text
        else -> null
    }

    private fun getClassDescriptionText(comfortClass: String, carrierSlug: String): String? {
        // isDb is tested first, so a slug that matches both substrings uses the isDb resources.
        // Only first class has a description, and second class yields null.
        val classDescriptionRes = when {
            carrierSlug.isDb() -> getDbComfortClassDescriptionRes(comfortClass)
            carrierSlug.isObb() -> getObbComfortClassDescriptionRes(comfortClass)
            else -> null
        }
        return classDescriptionRes?.let { context.getString(it) }
    }

    private fun getDbComfortClassDescriptionRes(comfortClass: String): Int? = when (comfortClass) {
        FIRST_CLASS -> R.string.db_first_class
        else -> null
    }

    private fun getObbComfortClassDescriptionRes(comfortClass: String): Int? = when (comfortClass) {
        FIRST_CLASS -> R.string.oebb_first_class
        else -> null
    }

    private fun getFareDescriptionText(fareName: String, carrierSlug: String): String? {
        val descriptionRes = when {
            carrierSlug.isDb() -> getDbFareDescriptionRes(fareName)
            carrierSlug.isObb() -> getObbFareDescriptionRes(fareName)
            else -> null
        }
        return descriptionRes?.let { context.getString(it) }
    }

    /**
     * Lowercasing with Locale.ROOT makes the match ignore case whatever the device locale is. For
     * example, "Super Sparpreis" becomes "super sparpreis" and maps to db_super_sparpreis.
     */
    private fun getDbFareDescriptionRes(fareName: String) = when (fareName.toLowerCase(Locale.ROOT)) {
        FLEXPRICE -> R.string.db_flexpreis
        SUPER_SAVE_PRICE -> R.string.db_super_sparpreis
        SAVE_PRICE -> R.string.db_sparpreis
        else -> null
    }

    private fun getObbFareDescriptionRes(fareName: String) = when (fareName.toLowerCase(Locale.ROOT)) {
        SAVE_RAIL -> R.string.oebb_sparschiene
        STANDARD_TICKET -> R.string.oebb_standardTicket
        else -> null
    }

    /**
     * These are substring checks, so the slug only needs to contain the marker somewhere.
     */
    private fun String.isDb() = contains("de_bahn")

    private fun String.isObb() = contains("oebb")

    private fun String.isSbb() = contains("sbb")

    companion object {
        private const val FIRST_CLASS = "1"
        private const val SECOND_CLASS = "2"

        private const val SAVE_RAIL = "sparschiene"
        private const val STANDARD_TICKET = "standard-ticket"

        private const val FLEXPRICE = "flexpreis"
        private const val SUPER_SAVE_PRICE = "super sparpreis"
        private const val SAVE_PRICE = "sparpreis"
    }

}
