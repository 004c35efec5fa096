/*
 * Shows the ticket details for one trip booking, built from the intent extras order_id and index.
 * It also opens the booking's documents and external links. The presenter is attached in onStart
 * and detached in onStop. While attached it pushes a TripTicketUiModel to render and navigation to
 * route. Each render clears both containers and rebuilds the sections in a fixed order: itinerary,
 * reference number, price, bonus card, conditions, then cancellation. A separator goes before each
 * detail section. Condition links and the cancel button open through handleUrlClick.
 */
package fenrivik.feature.trip.ticket.presentation

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat

import fenrivik.getApplicationComponent
import fenrivik.common.presentation.Presenter
import fenrivik.common.presentation.Route
import fenrivik.common.presentation.View
import fenrivik.customtabs.CustomTabsActivityHelper
import fenrivik.extension.toFormattedPrice
import fenrivik.feature.trip.ticket.R
import fenrivik.feature.trip.ticket.di.DaggerTripTicketComponent
import fenrivik.feature.trip.ticket.di.TripTicketModule
import fenrivik.feature.trip.ticket.presentation.widget.TripTicketDetailExpandableFieldWidget
import fenrivik.feature.trip.ticket.presentation.widget.TripTicketDetailFieldWidget
import fenrivik.feature.trip.ticket.presentation.widget.TripTicketItineraryWidget
import fenrivik.model.ConditionModel
import fenrivik.model.MoneyModel
import fenrivik.model.TicketModel
import fenrivik.tracking.TrackingEvent
import fenrivik.tracking.TrackingView

import org.threeten.bp.OffsetDateTime

import kotlin.math.abs

/**
 * Acts as both the Android screen and the presenter's View, so the presenter calls render and
 * route on this instance.
 */
class TripTicketView : AppCompatActivity(), View<TripTicketUiModel> {

    val backButton by lazy {
        findViewById<android.view.View>(R.id.ticket_title_back)
    }

    val openQr by lazy {
        findViewById<android.view.View>(R.id.ticket_open)
    }

    val itineraryContainer by lazy {
        findViewById<ViewGroup>(R.id.ticket_itinerary_container)
    }

    val detailsTitle by lazy {
        findViewById<android.view.View>(R.id.ticket_booking_details_title)
    }

    val detailsContainer by lazy {
        findViewById<ViewGroup>(R.id.ticket_booking_details_container)
    }

    /**
     * Stays null if the extra is absent, while ticketIndex falls back to 0.
     */
    val orderId by lazy { intent.getStringExtra("order_id") }
    val ticketIndex by lazy { intent.getIntExtra("index", 0) }
    val currencyRepository by lazy { getApplicationComponent().currencyRepository() }
    val tracker by lazy { getApplicationComponent().tracker() }

    /**
     * Built once on first access, which happens in onStart, so the intent extras are read at that
     * point and the same presenter survives repeated start/stop cycles.
     */
    val presenter: Presenter<TripTicketUiEvent, TripTicketUiModel> by lazy {
        DaggerTripTicketComponent.builder()
            .applicationComponent(getApplicationComponent())
            .tripTicketModule(
                TripTicketModule(
                    orderId = orderId,
                    ticketIndex = ticketIndex
                )
            )
            .build()
            .presenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every onCreate, so a recreated activity reports the view again.
        tracker.trackView(TrackingView.TICKET_DETAILS)
        setContentView(R.layout.view_trip_ticket)
        backButton.setOnClickListener { presenter.onUiEvent(TripTicketUiEvent.Back) }
        openQr.setOnClickListener { presenter.onUiEvent(TripTicketUiEvent.Document) }
    }

    override fun onStart() {
        super.onStart()
        // Paired with onDetach in onStop, so the presenter only delivers models and routes while
        // the screen is started.
        presenter.onAttach(this)
    }

    override fun onStop() {
        presenter.onDetach()
        super.onStop()
    }

    /**
     * Rebuilds the whole screen from the model; clearing both containers first keeps repeated
     * renders from stacking duplicate sections.
     */
    override fun render(model: TripTicketUiModel) {
        val documents = model.ticketModels.flatMap { it.documents }
        // Documents are gathered across all tickets, so the QR button is hidden only when no
        // ticket has any.
        if (documents.isEmpty()) openQr.visibility = GONE

        itineraryContainer.removeAllViews()
        detailsContainer.removeAllViews()

        renderItinerary(model.ticketModels)
        renderDetailReferenceNumber(model.ticketModels)
        renderDetailPrice(model.ticketModels)
        renderBonusCard(model.ticketModels)
        renderDetailTermsAndConditions(model.ticketModels)
        // Only the first ticket decides whether a cancel button appears.
        renderCancellation(model.ticketModels.first())

        // Closes the detail list with a trailing separator and reveals its title once at least one
        // section was added.
        if (detailsContainer.childCount > 0) {
            detailsTitle.visibility = VISIBLE
            detailsContainer.addView(createSeparatorView())
        }
    }

    fun renderCancellation(model: TicketModel) {
        // Cancellable only while departure is still ahead and the ticket is not already cancelled.
        val isCancellable = OffsetDateTime.now().isBefore(model.departureAt) && model.isCancelled.not()

        if (isCancellable.not()) return

        // Without a cancellation URL no button is added, even for a cancellable ticket.
        model.cancellationUrl?.let { url ->
            detailsContainer.addView(createSeparatorView())

            // Inflating with detailsContainer as root attaches the layout and returns the
            // container, so findViewById searches the container for the button.
            val button = LayoutInflater.from(this)
                .inflate(R.layout.widget_cancel_ticket, detailsContainer)
                .findViewById<android.view.View>(R.id.ticket_details_cancel_button)
                
            // Ignore repeated clicks within 500 ms
            var lastClickTime = 0L
            button.setOnClickListener {
                val actualTimeMillis = SystemClock.uptimeMillis()
                // For example, clicks at 1000 ms and 1300 ms differ by 300, so the second is
                // ignored.
                if (abs(actualTimeMillis - lastClickTime) > 500) {
                    tracker.trackEvent(TrackingEvent.TRIP_REFUND_CLICKED)
                    handleUrlClick(url)
                }
                // Updated on ignored clicks too, so a third tap at 1700 ms (400 after 1300) is
                // still ignored; steady tapping keeps suppressing.
                lastClickTime = actualTimeMillis
            }
        }
    }

    override fun route(route: Route) {
        // Only back and document routes are handled; any other route is silently ignored.
        when (route) {
            is Route.NavigationBack -> finish()
            is Route.TripDocument -> startActivity(route.toIntent(packageName))
            else -> {}
        }
    }

    /**
     * One widget draws the itinerary for all tickets together, followed by a separator.
     */
    fun renderItinerary(ticketModels: List<TicketModel>) {
        val ticketItineraryWidget = TripTicketItineraryWidget(this)
            .also { it.render(ticketModels) }
        itineraryContainer.addView(ticketItineraryWidget.getView())
        itineraryContainer.addView(createSeparatorView())
    }

    /**
     * Each link key is found case-insensitively from the start, and only its first occurrence
     * becomes clickable. For example, text "See Terms here" with key "terms" gives the span 4..9.
     */
    fun createConditionsWithLinks(condition: ConditionModel): SpannableString {
        val contentText = SpannableString(condition.conditionsText)

        condition.links.forEach { (key, value) ->
            val startIndex = condition.conditionsText.indexOf(key, 0, true)
            val endIndex = startIndex + key.count()

            val clickableSpan = object : ClickableSpan() {
                override fun onClick(textView: android.view.View) {
                    handleUrlClick(value)
                }
            }
            contentText.setSpan(clickableSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return contentText
    }

    fun renderDetailReferenceNumber(ticketModels: List<TicketModel>) {
        // Blank numbers are dropped and repeats collapsed. Zero numbers hide the field, exactly
        // one number is shown as is, and two or more show a generic label.
        val uniqueReferenceNumbers = ticketModels.map { it.referenceNumber }
            .filter { it.isNotBlank() }
            .distinct()

        val referenceNumber = when (uniqueReferenceNumbers.size) {
            0 -> ""
            1 -> uniqueReferenceNumbers.first()
            else -> getString(R.string.ticket_booking_details_reference_multiple)
        }

        if (referenceNumber.isNotBlank()) {
            val referenceNumberValue = TripTicketDetailFieldWidget(this)
                .also { ticket ->
                    ticket.render(R.string.ticket_booking_details_reference_title, referenceNumber)
                }
            detailsContainer.addView(createSeparatorView())
            detailsContainer.addView(referenceNumberValue.getView())
        }
    }

    fun renderDetailPrice(ticketModels: List<TicketModel>) {
        // The amount comes from the first ticket only, while the currency is the first non-blank
        // code across all tickets. A null or non-positive amount skips the price field.
        val price = ticketModels.firstOrNull()?.farePriceAmount ?: 0
        val currencyCode = ticketModels.map { it.farePriceCurrency ?: "" }
            .firstOrNull { it.isNotBlank() }
            ?: ""

        if (price > 0) {
            val moneyModel = MoneyModel(
                price,
                currencyRepository.getCurrency(currencyCode)
            )
            val priceValue = TripTicketDetailFieldWidget(this)
                .also { ticket ->
                    ticket.render(
                        R.string.ticket_booking_details_price_title,
                        moneyModel.toFormattedPrice()
                    )
                }

            detailsContainer.addView(createSeparatorView())
            detailsContainer.addView(priceValue.getView())
        }
    }

    fun renderBonusCard(ticketModels: List<TicketModel>) {
        // Takes the bonus card from the first ticket that has one.
        val bonusCardModel = ticketModels.firstOrNull{ it.bonusCard != null}?.bonusCard
        bonusCardModel?.let {
            // trim drops the stray space when a name part is missing, e.g. firstname "Ana" with no
            // lastname gives "Ana".
            val fullName: String = ((it.firstname ?: "") + " " + (it.lastname ?: "")).trim()
            // Groups the card number in fours, e.g. "1234567890" becomes "1234 5678 90".
            val grouped: String = it.number.chunked(4).joinToString(" ")
            val bonusCardValue = TripTicketDetailExpandableFieldWidget(this)
                .also { bonusCard ->
                    bonusCard.render(
                        R.string.ticket_booking_details_bonus_card_title,
                        fullName + "\n" + grouped
                    )
                }
            detailsContainer.addView(createSeparatorView())
            detailsContainer.addView(bonusCardValue.getView())

        }
    }


    /**
     * For each ticket it adds a bold route title, a newline, then that ticket's conditions joined
     * with no separator. A blank line goes between tickets. The section is added on every render.
     */
    fun renderDetailTermsAndConditions(ticketModels: List<TicketModel>) {
        val conditionsText = SpannableStringBuilder()

        ticketModels.forEach {
            conditionsText.append(createTicketTitle(it))
            conditionsText.append("\n")
            it.conditions.forEach { condition ->
                conditionsText.append(createConditionsWithLinks(condition))
            }
            // Compared by equality with the last element, so the blank line is omitted after the
            // final ticket.
            if (it != ticketModels.last()) {
                conditionsText.append("\n\n")
            }
        }

        // Freezes the built text into an immutable Spanned before handing it to the widget.
        val spanned = SpannedString(conditionsText)

        val conditions = createConditionsView(spanned)

        detailsContainer.addView(createSeparatorView())
        detailsContainer.addView(conditions.getView())
    }

    fun createTicketTitle(ticket: TicketModel): SpannableString {
        // Produces titles like "Berlin - Munich", emboldened over their full length.
        val title = String.format("%s - %s", ticket.departureName, ticket.arrivalName)
        return SpannableString(title).apply {
            setSpan(StyleSpan(Typeface.BOLD), 0, title.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    fun createConditionsView(conditions: Spanned): TripTicketDetailExpandableFieldWidget {
        return TripTicketDetailExpandableFieldWidget(this)
            .also { it.render(R.string.ticket_booking_details_conditions_title, conditions) }
    }

    fun createSeparatorView(): android.view.View {
        // Inflated without a parent, so each call yields a fresh detached view that can be added
        // to any container.
        return layoutInflater.inflate(R.layout.widget_ticket_separator, null)
    }

    /**
     * Opens the URL in a custom tab with the app's primary toolbar colour and the page title
     * shown. The fallback passed to the helper opens the URI with a plain ACTION_VIEW intent
     * instead.
     */
    fun handleUrlClick(url: String) {
        val parsedUrl = Uri.parse(url)
        val intentBuilder = CustomTabsIntent.Builder()
            .setToolbarColor(ContextCompat.getColor(this, R.color.a2b_primary))
            .setShowTitle(true)
        val customTabsIntent = intentBuilder.build()

        CustomTabsActivityHelper.openCustomTab(this, customTabsIntent, parsedUrl,
            object : CustomTabsActivityHelper.CustomTabFallback {
                override fun openUri(activity: Activity, uri: Uri) {
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                }
            })
    }
}
