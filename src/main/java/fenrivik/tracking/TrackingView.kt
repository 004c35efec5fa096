/*
 * Maps each screen to the name string sent when that screen is tracked and to the tracker
 * platforms allowed to receive it. Trackers read viewName and platforms directly, so the constant
 * names are only handles in code and need not match the tracked string.
 */
package fenrivik.tracking

/**
 * viewName is passed verbatim as the tracked name, so renaming a string changes what trackers
 * receive. Platforms default to DEFAULT_TRACKERS; ZenvotoTracker sends a view only if its
 * platforms contain ZENVOTO.
 */
enum class TrackingView(val viewName: kotlin.String, val platforms: Array<TrackerPlatform> = TrackerPlatform.DEFAULT_TRACKERS) {
    /**
     * Unlike most entries, this tracked name has no View_ prefix and is all lower case; names are
     * sent exactly as written, with no prefix or casing applied.
     */
    AIRPORT_TRANSFER_DIALOG("airport_transfer_dialog_loaded"),
    CUSTOMER_FORM("View_CustomerForm"),
    CRASH_VIEW("View_CrashView"),
    KILLSWITCH("View_KillSwitch"),
    /**
     * The tracked name differs from the constant name, so searches in tracking data must use the
     * string, not INTERMEDIATE_OVERVIEW.
     */
    INTERMEDIATE_OVERVIEW("View_BuyReturnTicketOverview"),
    BOOKING_BILLING("View_InvoiceAddress"),
    BOOKMARK_GROUP("view_bmk_group_screen"),
    DISCOUNTS("View_Discounts"),
    /**
     * This is the only entry with its own platform list: ONLY_SNOWPLOW replaces DEFAULT_TRACKERS,
     * so trackers that check platforms, such as ZenvotoTracker, act on it only if that list
     * contains their platform.
     */
    GTM_DEFAULT_VIEW("gtm_default_view", TrackerPlatform.ONLY_SNOWPLOW),
    LOGIN("View_Login"),
    NET_PROMOTER_SCORE("View_NetPromoterScore"),
    NEW_TERMS_AND_CONDITIONS("View_NewTermsAndConditions"),
    OUTCLICK("View_OutclickPaymentWeb"),
    OUTCLICK_CUSTOM_TABS("View_OutclickPaymentWeb_CustomTabs"),
    OUTCLICK_CANCELLATION("View_OutclickDialogCancellation"),
    PASSENGER_LIST("View_PassengerList"),
    PAYMENT_CREDIT_CARD("View_PaymentWithCreditCard"),
    PAYMENT_ERROR("View_BookingIssue"),
    PAYMENT_PAYPAL("View_PaymentWithPaypal"),
    PAYMENT_SELECTION("View_PaymentSelection"),
    PAYMENT_SELECTION_INCLICK("View_Inclick_PaymentSelection"),
    PAYMENT_METHODS("View_PaymentMethods"),
    PAYMENT_METHODS_CREDIT_CARD("View_PaymentMethodsCreditCard"),
    PAYMENT_METHODS_DELETE_DIALOG("View_PaymentMethodsDeleteDialog"),
    RESET_PASSWORD("View_ResetPassword"),
    SEARCH_FORM("View_SearchForm"),
    SEARCH_DATE_OUTBOUND("View_SearchForm_DateSelection_Outbound"),
    SEARCH_DATE_INBOUND("View_SearchForm_DateSelection_Inbound"),
    SEARCH_LOCATION("View_SearchForm_LocationSearch"),
    SEARCH_RESULTS("View_SearchResults"),
    SIGNUP("View_SignUp"),
    SETTINGS("View_Settings"),
    TERMS_CONDITIONS("View_TermsAndConditions"),
    TRIPS_UPCOMING("View_TicketsUpcoming"),
    TRIPS_PAST("View_TicketsPast"),
    TRIPS_CANCELLED("View_TicketsCancelled"),
    TICKET_DOCUMENT("View_TicketDocument"),
    TICKET_DETAILS("View_TicketDetail"),
    TRIP_DETAILS("View_TripDetails"),
    TRIP_CONFIRMATION("View_BookingConfirmation"),
    TRIP_OVERVIEW("View_TripOverview")
}
