/*
 * Supplies the in-app default values that FirebaseRemoteConfig installs through setDefaults, so
 * the listed keys resolve to these values until fetched ones are activated. JvmName names the
 * generated class FirebaseRemoteConfigKt for Java callers.
 */
@file:JvmName("FirebaseRemoteConfigKt")

package fenrivik.remoteconfig.firebase

/**
 * JvmField exposes the map to Java as a plain static field of FirebaseRemoteConfigKt instead of
 * through a getter. Values mix strings, Ints, Doubles and Booleans, and each must suit the getter
 * used for its key. The flag_ keys hold Booleans for getBoolean, while config_ keys hold numbers
 * or strings, and abtest_transport_filters holds pipe-separated entries. A key missing both here
 * and on the server falls back to the SDK's own static default.
 */
@JvmField
val defaultValues: Map<String, Any?> = mapOf(
        "abtest_transport_filters" to "train|bus|plane",
        "config_fast_and_cheap_sorting_cost_per_hour" to 10,
        "config_fast_and_cheap_sorting_night_trip_penalty" to 1.0,
        "config_killswitch_min_version" to 0,
        "config_killswitch_skippable" to false,
        "config_killswitch_text_cta" to "cta",
        "config_killswitch_text_message" to "message",
        "config_killswitch_text_title" to "title",
        "config_trip_reminder" to "",

        "config_ad_search_amount" to 1,
        "config_ad_search_position_interval" to 7,
        "config_service_fee_ab_test_variant" to "a",
        "config_rate_us_period_in_days" to 30,
        "config_rate_us_period_in_days_for_already_rated_users" to 180,
        "config_return_journey_day_gap" to 7,
        "flag_enable_direct_flights" to false,
        "flag_airport_transfer_enabled" to false,
        "flag_bookmarks_enabled" to false,
        "flag_should_enable_emissions_info" to true,
        "flag_fast_and_cheap_sorting_enabled" to false,
        "flag_should_enable_ims_results" to false,
        "flag_mobile_engagement_zenvoto_enabled" to true,
        "flag_newtc_enabled_skip" to false,
        "flag_nps_enabled" to false,
        "flag_payments_enabled_credit_card" to true,
        "flag_payments_enabled_paypal" to true,
        "flag_enable_performance_collection" to false,
        "flag_profile_enabled_addresses" to false,
        "flag_profile_enabled_chat" to false,
        "flag_profile_enabled_notifications" to false,
        "flag_profile_enabled_travellers" to false,
        "flag_enable_rate_us" to true,
        "flag_should_enable_search_ads" to false,
        "flag_should_enable_share_trip" to false,
        "flag_snowfall_enable" to false,
        "flag_sso_enabled_google" to true,
        "flag_sso_enabled_facebook" to true,
        "flag_enable_stored_payment_methods_with_3ds" to false
)
