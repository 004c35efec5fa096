/*
 * Binds one search-result row from a ResultViewHolderModel: render hands each model field to its
 * own render method, and each of those writes a single view. The view and string lookups are lazy,
 * so each is resolved on first use and then reused whenever a recycled holder is bound again. The
 * bookmark and emissions click listeners are set apart from render, so binding data never replaces
 * the callbacks. Bookmark state can be drawn either statically or as an animated transition, and
 * the model decides which.
 */
package fenrivik.widget.search.result.item

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

import fenrivik.R
import fenrivik.extension.setVisible
import fenrivik.extension.toFormattedPrice
import fenrivik.extension.org.threeten.bp.getDayDifference
import fenrivik.extension.org.threeten.bp.toHoursAndMinutes
import fenrivik.model.EmissionsCategory
import fenrivik.model.MoneyModel
import fenrivik.model.TransportModel
import fenrivik.widget.co2emission.SearchResultsEmissionsWidget
import fenrivik.widget.search.result.item.widget.CarrierLogoContainer
import fenrivik.widget.search.result.item.widget.TransportIconContainer

import org.threeten.bp.Duration
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * Subclasses share all of this binding logic, so every id below must exist in the layout that each
 * subclass inflates.
 */
abstract class BaseResultsViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Each lazy lookup runs findViewById once, on first access, and the result stays cached for
     * the holder's lifetime, including across rebinds.
     */
    val itemContainer by lazy { view.findViewById<View>(R.id.search_result_container) }

    val highlightsContainer by lazy { view.findViewById<View>(R.id.search_result_highlights) }
    val recommendedLabel by lazy { view.findViewById<View>(R.id.search_result_recommended) }
    val cheapestLabel by lazy { view.findViewById<View>(R.id.search_result_cheapest) }
    val fastestLabel by lazy { view.findViewById<View>(R.id.search_result_fastest) }

    val logoContainer by lazy { view.findViewById<CarrierLogoContainer>(R.id.search_result_logo_container) }
    val priceLabel by lazy { view.findViewById<TextView>(R.id.search_result_price) }
    val timesLabel by lazy { view.findViewById<TextView>(R.id.search_result_times) }
    val dateDiffLabel by lazy { view.findViewById<TextView>(R.id.search_result_date_diff) }
    val durationLabel by lazy { view.findViewById<TextView>(R.id.search_result_duration) }
    val itineraryLabel by lazy { view.findViewById<TextView>(R.id.search_result_itinerary) }
    val iconContainer by lazy { view.findViewById<TransportIconContainer>(R.id.search_result_icon_container) }
    val changeoversLabel by lazy { view.findViewById<TextView>(R.id.search_result_changeovers) }
    val emissions by lazy { view.findViewById<SearchResultsEmissionsWidget>(R.id.search_result_emissions) }
    val bookmarkIcon by lazy { view.findViewById<ImageView>(R.id.search_result_bookmark) }

    /**
     * The label texts are read from resources once per holder and then reused by the render
     * methods below.
     */
    val resources by lazy { view.context.resources }
    val textFrom by lazy { resources.getString(R.string.general_from_text) }
    val textTo by lazy { resources.getString(R.string.general_to_text) }
    val textHours by lazy { resources.getString(R.string.general_hours_abbreviation) }
    val textMinutes by lazy { resources.getString(R.string.general_minute_abbreviation) }
    val textChangesDirect by lazy { resources.getString(R.string.general_direct_connection_text) }
    val textChangesMultiple by lazy { resources.getString(R.string.changeovers_multiple) }
    val textChangesSingle by lazy { resources.getString(R.string.changeovers_single) }

    /**
     * The in and out animations are each created once and replayed on every animated toggle;
     * create can return null, which is why the start call further down uses a safe call.
     */
    val bookmarkDrawableIn by lazy {
        AnimatedVectorDrawableCompat.create(
            itemView.context,
            R.drawable.ic_bookmark_fill_in
        )
    }
    val bookmarkDrawableOut by lazy {
        AnimatedVectorDrawableCompat.create(
            itemView.context,
            R.drawable.ic_bookmark_fill_out
        )
    }

    /**
     * The pattern gives 24-hour, zero-padded times, so a departure at 9:05 pm shows as 21:05 in
     * the time's own offset.
     */
    val timeFormat by lazy { DateTimeFormatter.ofPattern("HH:mm") }

    fun setBookmarkClickListener(onClick: () -> Unit) =
        bookmarkIcon.setOnClickListener { onClick() }

    fun setEmissionsClickListener(onClick: () -> Unit) =
        emissions.setOnClickListener { onClick() }

    fun render(model: ResultViewHolderModel) {

        // Not selected yields null, which clears any highlight left on a recycled row from an
        // earlier bind.
        val background =
            if (model.isSelected) ContextCompat.getDrawable(
                itemView.context,
                R.drawable.item_selected_background
            ) else null
        itemContainer.background = background

        renderHighlighted(
            isCheapest = model.isCheapest,
            isFastest = model.isFastest,
            isRecommended = model.isRecommended
        )

        renderCarrierLogos(model.logos)
        renderPrice(model.price, model.isInclick)
        renderTime(
            departureAt = model.departureAt,
            arrivalAt = model.arrivalAt
        )
        renderDateDiff(
            departureAt = model.departureAt,
            arrivalAt = model.arrivalAt
        )
        renderDuration(model.duration)
        renderItinerary(
            departureName = model.departureName,
            arrivalName = model.arrivalName
        )
        renderTransportTypes(model.transportTypes)
        renderChangeovers(model.changeOvers)
        renderEmissions(
            emissionAmount = model.emissionAmount,
            emissionCategory = model.emissionCategory
        )
        updateBookmarkIcon(
            isBookmarked = model.isBookmarked,
            animated = model.animateBookmarkChange,
            isBookmarkVisible = model.isBookmarkVisible
        )
    }

    /**
     * Shows or hides the icon first and always updates the image, so a hidden icon still carries
     * the right state if it is shown later.
     */
    fun updateBookmarkIcon(isBookmarked: Boolean, animated: Boolean, isBookmarkVisible: Boolean) {

        bookmarkIcon.setVisible(isBookmarkVisible)

        if (!animated) {
            val drawable = if (isBookmarked)
                R.drawable.ic_bookmark_fill_blue
            else
                R.drawable.ic_bookmark_outline_blue
            // The static path shows the final filled or outline image with no transition, which
            // suits an initial bind.
            bookmarkIcon.setImageResource(drawable)
        } else {
            val drawable = if (isBookmarked) {
                bookmarkDrawableIn
            } else {
                bookmarkDrawableOut
            }

            // The animated path swaps in the fill-in or fill-out animation and plays it from the
            // start.
            bookmarkIcon.setImageDrawable(drawable)
            drawable?.start()
        }
    }

    fun renderHighlighted(
        isCheapest: Boolean,
        isFastest: Boolean,
        isRecommended: Boolean
    ) {
        // When nothing is highlighted only the container is hidden; the three labels keep their
        // old state until a later bind highlights something.
        val anyHighlighted = isCheapest || isFastest || isRecommended

        highlightsContainer.setVisible(anyHighlighted)

        if (anyHighlighted) {
            cheapestLabel.setVisible(isCheapest)
            fastestLabel.setVisible(isFastest)
            recommendedLabel.setVisible(isRecommended)
        }
    }

    fun renderCarrierLogos(logos: Set<String>) {
        logoContainer.render(logos)
    }

    fun renderPrice(model: MoneyModel, isInclick: Boolean) {
        val priceString = model.toFormattedPrice()
        priceLabel.text = priceString
    }

    fun renderTime(
        departureAt: OffsetDateTime,
        arrivalAt: OffsetDateTime
    ) {
        // Produces text such as "08:15 - 11:40".
        timesLabel.text = "%s - %s".format(
            departureAt.format(timeFormat),
            arrivalAt.format(timeFormat)
        )
    }

    fun renderDateDiff(departureAt: OffsetDateTime, arrivalAt: OffsetDateTime) {
        val dayDiff = departureAt.getDayDifference(arrivalAt)
        // Only a positive day difference is shown, so a value of 1 gives "+1". At zero or below
        // the label is hidden and its earlier text is left as it was.
        val shouldDisplay = dayDiff > 0
        dateDiffLabel.setVisible(shouldDisplay)

        if (shouldDisplay) {
            dateDiffLabel.text = "+$dayDiff"
        }
    }

    fun renderDuration(duration: Duration) {
        // The hours-and-minutes text, built with the abbreviation resources, is wrapped in
        // parentheses.
        durationLabel.text = "(%s)".format(duration.toHoursAndMinutes(textHours, textMinutes, false))
    }

    fun renderItinerary(
        departureName: String,
        arrivalName: String
    ) {
        // Joins the from text, departure name, to text and arrival name with single spaces.
        itineraryLabel.text = "%s %s %s %s".format(
            textFrom,
            departureName,
            textTo,
            arrivalName
        )
    }

    fun renderTransportTypes(transportTypes: Set<TransportModel.Type>) {
        iconContainer.renderTransportIcons(transportTypes)
    }

    fun renderChangeovers(changeOvers: Int) {
        // 0 shows only the direct-connection text. 1 shows "1" followed by the singular word. Any
        // other count, such as 3, shows the number followed by the plural word.
        changeoversLabel.text = when (changeOvers) {
            0 -> textChangesDirect
            1 -> "%d %s".format(changeOvers, textChangesSingle)
            else -> "%d %s".format(changeOvers, textChangesMultiple)
        }
    }

    /**
     * Amount and category are passed straight through, so the emissions widget alone decides how
     * they look.
     */
    fun renderEmissions(emissionAmount: Int, emissionCategory: EmissionsCategory) {
        emissions.render(emissionAmount, emissionCategory)
    }
}
