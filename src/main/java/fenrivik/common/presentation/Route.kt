/*
 * Describes the app's navigation destinations as a closed set of routes, each of which can be
 * turned into an ACTION_VIEW intent. toIntent builds the intent from the route's url, limits it to
 * the given package, and then lets the subclass add its arguments through the addExtras hook.
 * Routes with arguments define their extra keys in companion objects; the public keys are meant to
 * be read back by the receiving screen. CountryList also supplies a matching pair of helpers for
 * writing and reading a result intent. GooglePlayStore does not use the url at all and starts its
 * own activity.
 */
package fenrivik.common.presentation

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import fenrivik.model.AirportTransferModel
import fenrivik.model.ErrorModel
import fenrivik.model.MoneyModel
import fenrivik.model.OrderModel
import fenrivik.model.TripModel
import org.threeten.bp.LocalTime

@Suppress("SpellCheckingInspection")
sealed class Route(val url: String = "") {
    /**
     * Builds the intent in a fixed order: parse the url, pin the package so only components of
     * that app can resolve it, then call addExtras. Because addExtras runs inside also, the
     * returned intent already carries every subclass extra.
     */
    private fun baseIntent(packageName: String) = Intent(Intent.ACTION_VIEW, Uri.parse(url)).also { intent ->
        intent.setPackage(packageName)
        addExtras(intent)
    }

    /**
     * Every call returns a new Intent, so callers can add flags or extras to it without affecting
     * later calls.
     */
    fun toIntent(packageName: String) = baseIntent(packageName)

    /**
     * The base hook does nothing, so an override may skip the super call without losing anything.
     */
    open fun addExtras(intent: Intent) {}

    /**
     * Routes declared without a url keep the empty default, so toIntent on them gives an intent
     * whose data is the Uri parsed from an empty string.
     */
    object NavigationUp : Route()

    object NavigationBack : Route()

    object NavigationBackWithSuccess : Route()

    object ShareApp: Route()

    data class ShareTrip(val order: OrderModel): Route()

    data class ShareCartLink(val cartLink: String): Route()

    data class AddCalendar(val orderModel: OrderModel, val trips: List<TripModel>): Route()

    /**
     * Launches the store listing for the calling app's own package instead of going through
     * toIntent.
     */
    object GooglePlayStore : Route() {
        fun startActivity(
            activity: Activity
        ) {
            val playStoreUri = "market://details?id=${activity.packageName}"
            val webUrl = "https://play.google.com/store/apps/details?id=${activity.packageName}"

            // Tries the market scheme first. If no installed app handles it,
            // ActivityNotFoundException is thrown and the same listing opens through the web URL
            // instead.
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(playStoreUri)))
            } catch (e: ActivityNotFoundException) {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)))
            }
        }
    }

    data class ExternalUrl(val externalUrl: String): Route()

    object AuthSignUp :  Route("fenrivik://auth/signup")

    object AuthLogin :  Route("fenrivik://auth/login")

    object Travellers :  Route()

    object Addresses :  Route()

    object SupportFAQs :  Route("fenrivik://support/faq")

    object SupportContact :  Route("fenrivik://support/contact")

    object SupportChat :  Route("fenrivik://support/chat")

    object SupportRate :  Route()

    object SupportFeedback :  Route("fenrivik://support/feedback")

    object Notifications : Route()

    object OpenSourceLicenses: Route("fenrivik://support/opensource")

    object LinkAbout: Route()

    object LinkImprint: Route()

    object LinkPrivacy: Route()

    @SuppressLint("InlinedApi")
    object StartupSplash : Route("fenrivik://startup/splash") {
        /**
         * NEW_TASK together with CLEAR_TASK makes the splash the root of a fresh task and finishes
         * the activities already in that task, so Back cannot return to them.
         */
        override fun addExtras(intent: Intent) {
            // Kept for consistency, although the base implementation adds nothing.
            super.addExtras(intent)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
    }

    object StartupGdpr : Route("fenrivik://startup/gdpr")

    object StartupKill : Route("fenrivik://startup/kill")

    object HomeSearch : Route("fenrivik://home/search")

    object HomeTrips : Route("fenrivik://home/trips")

    object HomeMore : Route("fenrivik://home/more")

    data class AuthResetPassword(
        val email: String
    ) : Route("fenrivik://auth/reset") {
        override fun addExtras(intent: Intent) {
            // The receiver has to read the literal key "email", because no constant is shared for
            // it.
            intent.putExtra("email", email)
        }
    }

    data class TripDetails(
        val orderId: String
    ) : Route("fenrivik://trip/details") {
        override fun addExtras(intent: Intent) {
            intent.putExtra("order_id", orderId)
        }
    }

    data class TripTicket(
        val orderId: String,
        val ticketIndex: Int
    ) : Route("fenrivik://trip/tickets") {
        override fun addExtras(intent: Intent) {
            intent.putExtra("order_id", orderId)
            // Stored as an Int extra, so the receiver must read it back as an int; reading it as
            // another type returns the default value.
            intent.putExtra("index", ticketIndex)
        }
    }

    data class TripDocument(
        val pngUrl: String?,
        val pdfUrl: String?
    ) : Route("fenrivik://trip/documents") {
        override fun addExtras(intent: Intent) {
            // A null URL is left out entirely rather than stored as null, so either extra, or
            // both, may be missing on the receiving side.
            pngUrl?.let { intent.putExtra("document_url_png", it) }
            pdfUrl?.let { intent.putExtra("document_url_pdf", it) }
        }
    }

    data class TripDocumentExternal(
        val filePath: String
    ): Route()

    data class SearchStops(
        val forWhat: String
    ) : Route("fenrivik://search/stops") {
        override fun addExtras(intent: Intent) {
            intent.putExtra("stops_key", forWhat)
        }
    }

    data class SearchDates(
        val mode: String
    ) : Route("fenrivik://search/dates") {
        /**
         * Public so the dates screen can read the mode with the same key that is written here.
         */
        companion object {
            const val KEY_DATES_MODE = "search_dates_mode"
        }

        override fun addExtras(intent: Intent) {
            intent.putExtra(KEY_DATES_MODE, mode)
        }
    }

    data class SearchDiscount(
        val passengerId: String,
        val discountIdsSelectedByCurrentPassenger: Set<String>,
        val discountIdsSelectedByOtherPassengers: Set<String>
    ) : Route("fenrivik://search/discount") {
        companion object {
            const val KEY_PASSENGER_ID = "passenger_id"
            const val KEY_DISCOUNTS_SELECTED_BY_CURRENT_PASSENGER = "discounts_ids_selected_by_current_travellers"
            const val KEY_DISCOUNTS_SELECTED_BY_OTHER_PASSENGERS = "discounts_ids_selected_by_others_travellers"
        }

        override fun addExtras(intent: Intent) {
            intent.putExtra(KEY_PASSENGER_ID, passengerId)
            // Each Set becomes an Array<String>, which matches Intent's string-array overload.
            // Element order follows the set's iteration order, and an empty set still produces an
            // empty array rather than no extra.
            intent.putExtra(KEY_DISCOUNTS_SELECTED_BY_CURRENT_PASSENGER, discountIdsSelectedByCurrentPassenger.toTypedArray())
            intent.putExtra(KEY_DISCOUNTS_SELECTED_BY_OTHER_PASSENGERS, discountIdsSelectedByOtherPassengers.toTypedArray())
        }
    }

    object SearchPassengers : Route("fenrivik://search/passengers")

    data class SearchResults(
        val presetDepartureTimeFilter: LocalTime? = null
    ) : Route("fenrivik://search/results") {
        override fun addExtras(intent: Intent) {
            // The time is stored through the Serializable overload, because the ThreeTenBP
            // LocalTime type implements Serializable. When the time is null, the key is not put at
            // all.
            presetDepartureTimeFilter?.let { intent.putExtra(KEY_PRESET_DEPARTURE_TIME_FILTER, it) }
        }

        companion object {
            const val KEY_PRESET_DEPARTURE_TIME_FILTER = "search_preset_departure_time_filter"
        }
    }

    /**
     * A plain class rather than a data class, so two instances are equal only if they are the same
     * object. The flag extra is always written and defaults to false.
     */
    class BookingOverview(
        val isDeepLinkNavigation: Boolean = false
    ) : Route("fenrivik://booking/overview") {
        override fun addExtras(intent: Intent) {
            intent.putExtra(BOOKING_OVERVIEW_FROM_DEEP_LINK, isDeepLinkNavigation)
        }

        companion object {
            const val BOOKING_OVERVIEW_FROM_DEEP_LINK = "isDeepLinkNavigation"
        }
    }

    object BookingInformation : Route("fenrivik://booking/information")

    object BookingBilling : Route("fenrivik://booking/billing")

    data class BookingGuidance(
        val mode: Mode? = null
    ) : Route("fenrivik://booking/guidance") {

        override fun addExtras(intent: Intent) {
            // Stores the whole Mode enum, not its toolbarStepsAmount. When mode is null, the key
            // is still put, with a null value.
            intent.putExtra(BOOKING_GUIDANCE_STEPS_AMOUNT, mode)
        }

        /**
         * The step count is tied to each constant: OUTCLICKS gives 2 and HYBRID gives 3.
         */
        enum class Mode(val toolbarStepsAmount: Int) {
            OUTCLICKS(2),
            HYBRID(3);
        }

        companion object {
            const val BOOKING_GUIDANCE_STEPS_AMOUNT = "booking_guidance_steps_amount"
        }
    }

    object BookmarkGroup : Route("fenrivik://bookmark/group")

    data class BookmarkResults(
        val bookmarkGroupId: String
    ) : Route("fenrivik://bookmark/results") {
        override fun addExtras(intent: Intent) {
            intent.putExtra(BOOKMARK_GROUP_EXTRA, bookmarkGroupId)
        }

        companion object {
            const val BOOKMARK_GROUP_EXTRA = "bookmark_group_id"
        }
    }

    /**
     * The result key is private, so the screen returning a country and the screen receiving it
     * must both go through these two helpers.
     */
    object CountryList : Route("fenrivik://countrylist") {
        fun createResultIntent(
            countryCode: String
        ) = Intent().apply {
            putExtra(RESULT_KEY_COUNTRY_CODE, countryCode)
        }

        /**
         * Returns null when the result intent is null or when it has no country code extra.
         */
        fun parseResultIntent(
            resultIntent: Intent?
        ) = resultIntent?.getStringExtra(RESULT_KEY_COUNTRY_CODE)

        private const val RESULT_KEY_COUNTRY_CODE = "KEY_COUNTRY_CODE"
    }

    object BookingConditions : Route("fenrivik://booking/conditions")

    data class BookingOutclick(
        val fareBookingToken: String
    ) : Route("fenrivik://booking/outclick") {
        override fun addExtras(intent: Intent) {
            intent.putExtra(KEY_FARE_BOOKING_TOKEN, fareBookingToken)
        }

        companion object {
            /**
             * Holds the same key string as BookingErrorOutclick. Each copy is private to its own
             * route.
             */
            private const val KEY_FARE_BOOKING_TOKEN = "fare_booking_token"
        }
    }

    data class BookingErrorOutclick(
        val fareBookingToken: String
    ) : Route("fenrivik://booking/outclick/error") {
        override fun addExtras(intent: Intent) {
            intent.putExtra(KEY_FARE_BOOKING_TOKEN, fareBookingToken)
        }

        companion object {
            private const val KEY_FARE_BOOKING_TOKEN = "fare_booking_token"
        }
    }

    data class AirportTransfer(
        val airportTransferData: AirportTransferModel
    ) : Route("fenrivik://transfer/airport") {
        override fun addExtras(intent: Intent) {
            intent.putExtra(KEY_AIRPORT_TRANSFER_DATA, airportTransferData)
        }

        companion object {
            private const val KEY_AIRPORT_TRANSFER_DATA = "airport_transfer_data"
        }
    }

    data class PaymentError(
        val error: ErrorModel
    ) : Route("fenrivik://payment/error") {
        override fun addExtras(intent: Intent) {
            // Only the errorId from the ErrorModel is passed; the rest of the model does not reach
            // the receiving screen.
            intent.putExtra(KEY_PAYMENT_ERROR_CODE, error.errorId)
        }

        companion object {
            private const val KEY_PAYMENT_ERROR_CODE = "error_code_extra"
        }
    }

    object PaymentConfirmation : Route("fenrivik://payment/confirmation")

    object PaymentMethods : Route("fenrivik://payment/methods")

    data class PaymentGooglePay(
        val transactionInfo: MoneyModel
    ) : Route("fenrivik://payment/googlepay") {
        override fun addExtras(intent: Intent) {
            intent.putExtra(KEY_TRANSACTION_INFO, transactionInfo)
        }

        companion object {
            private const val KEY_TRANSACTION_INFO = "google_pay_transaction_info"
        }
    }

    object PaymentPaypal : Route("fenrivik://payment/paypal")

    object PaymentProcess : Route("fenrivik://payment/process")

    data class PaymentCreditCard(
        val origin: String
    ) : Route("fenrivik://payment/creditcard") {
        override fun addExtras(intent: Intent) {
            intent.putExtra(KEY_CREDITCARD_ORIGIN, origin)
        }

        companion object {
            private const val KEY_CREDITCARD_ORIGIN = "creditcard_origin"
        }
    }

    object DesignScreen : Route("fenrivik://designscreen")

    data class Campaign(
        val toolbarTitle: String,
        val campaignTitle: String,
        val campaignImageUrl: String?,
        val campaignDescription: String
    ) : Route("fenrivik://campaign") {
        override fun addExtras(intent: Intent) {
            // The toolbar title goes under CAMPAIGN_TITLE, while the campaign's own title goes
            // under CAMPAIGN_CONTENT_TITLE, so the two keys must not be swapped on the reading
            // side.
            intent.putExtra(CAMPAIGN_TITLE, toolbarTitle)
            intent.putExtra(CAMPAIGN_CONTENT_TITLE, campaignTitle)
            intent.putExtra(CAMPAIGN_CONTENT_DESCRIPTION, campaignDescription)
            // The image URL is added only when it is not null. The other three fields are always
            // written.
            campaignImageUrl?.let {
                intent.putExtra(CAMPAIGN_CONTENT_IMAGE_URL, campaignImageUrl)
            }
        }

        companion object {
            private const val CAMPAIGN_CONTENT_TITLE = "campaignContentTitle"
            private const val CAMPAIGN_TITLE = "campaignTitle"
            private const val CAMPAIGN_CONTENT_IMAGE_URL = "campaignContentImageUrl"
            private const val CAMPAIGN_CONTENT_DESCRIPTION = "campaignContentDescription"
        }
    }

    /**
     * Wraps another route. Because it does not override addExtras, toIntent sends only the
     * deeplink URL, and startingRoute is not written into the intent.
     */
    data class DeepLinkProcess(
        val startingRoute: Route
    ): Route("fenrivik://deeplink")
}
