package fenrivik.feature.open.source

/**
 * Silences the unused-symbol and enum-entry-name inspections, since entry names such as
 * ThreeTenbackportGsonadapter break the usual naming style. owner is a plain constructor
 * parameter, not a property, so it cannot be read from an entry after construction.
 */
@Suppress("unused", "EnumEntryName")
enum class Library(
    val libraryName: String,
    owner: String,
    val copyrightStatement: String,
    val license: License,
    val url: String
) {
    /**
     * First entry, so its ordinal is 0; inserting an entry above it shifts every later ordinal.
     */
    Okio(
        libraryName = "Okio",
        owner = "Square, Inc.",
        copyrightStatement = "Copyright © 2013 Square, Inc.",
        license = License.Apache2,
        url = "https://github.com/square/okio/"
    ),
    /**
     * For a Custom license, license.licenseName and license.url come from customLicenseName and
     * customUrl, while this entry's own url is the project page.
     */
    BouncyCastleProvider(
        libraryName = "Bouncy Castle Provider",
        owner = "The Legion of the Bouncy Castle Inc.",
        copyrightStatement = "Copyright © 2013 Legion of the Bouncy Castle Inc.",
        license = License.Custom(
            customLicenseName = "Bouncy Castle Licence",
            customUrl = "http://www.bouncycastle.org/licence.html"
        ),
        url = "http://www.bouncycastle.org/java.html"
    ),
    /**
     * Has the same url as RxBinding below, so url cannot serve as a unique key for entries.
     */
    RxBindingKotlin(
        libraryName = "RxBinding Kotlin",
        owner = "Jake Wharton",
        copyrightStatement = "Copyright © 2015 Jake Wharton",
        license = License.Apache2,
        url = "https://github.com/JakeWharton/RxBinding/"
    ),
    /**
     * libraryName keeps its hyphenated form. Display text and the enum's name() are separate, so
     * renaming the entry does not change what libraryName returns.
     */
    FacebookLoginAndroidSDK(
        libraryName = "Facebook-Login-Android-SDK",
        owner = "Facebook, Inc.",
        copyrightStatement = "Copyright © 2014-present, Facebook, Inc.",
        license = License.Custom(
            customLicenseName = "Facebook Platform License",
            customUrl = "https://github.com/facebook/facebook-android-sdk/blob/master/LICENSE.txt"
        ),
        url = "https://github.com/facebook/facebook-android-sdk"
    ),
    /**
     * License.Apache2 is an object, so this entry and every other Apache entry reference the same
     * instance and compare equal by identity.
     */
    OkHttp(
        libraryName = "OkHttp",
        owner = "Square, Inc.",
        copyrightStatement = "Copyright © 2019 Square, Inc.",
        license = License.Apache2,
        url = "https://github.com/square/okhttp"
    ),
    /**
     * Like most entries it uses the shared Apache2 object, so a change to License.Apache2 alters
     * all twenty Apache entries at once.
     */
    FabricAnswersShim(
        libraryName = "Fabric Answers Shim",
        owner = "Twitter, Inc.",
        copyrightStatement = "Copyright © 2017 Twitter, Inc.",
        license = License.Apache2,
        url = "https://github.com/crashlytics/answers-shim-android"
    ),
    /**
     * name() returns ThreeTenbackportGsonadapter verbatim; readable text comes from libraryName.
     */
    ThreeTenbackportGsonadapter(
        libraryName = "ThreeTen backport Gson adapter",
        owner = "Aaron He",
        copyrightStatement = "Copyright © 2015 Aaron He",
        license = License.Apache2,
        url = "https://github.com/aaronhe42/ThreeTen-Backport-Gson-Adapter"
    ),
    /**
     * Shares its url with MaterialComponentsforAndroid.
     */
    AndroidSupportLibrary(
        libraryName = "Android Support Library",
        owner = "Google, Inc.",
        copyrightStatement = "Copyright © 2011 The Android Open Source Project",
        license = License.Apache2,
        url = "http://developer.android.com/tools/extras/support-library.html"
    ),
    RxRelay(
        libraryName = "RxRelay",
        owner = "Jake Wharton",
        copyrightStatement = "Copyright © 2014 Netflix, Inc.\n" +
            "Copyright © 2015 Jake Wharton",
        license = License.Apache2,
        url = "https://github.com/JakeWharton/RxRelay"
    ),
    /**
     * One of four MIT entries, along with LoggingInterceptor, StripeAndroidSDK and
     * BraintreeSDKforAndroid.
     */
    AdjustAndroidSDK(
        libraryName = "Adjust Android SDK",
        owner = "Adjust GmbH",
        copyrightStatement = "Copyright © 2012-2019 Adjust GmbH",
        license = License.MIT,
        url = "https://github.com/adjust/android_sdk"
    ),
    Dagger(
        libraryName = "Dagger",
        owner = "Google, Inc.",
        copyrightStatement = "Copyright © 2012 The Dagger Authors",
        license = License.Apache2,
        url = "https://github.com/google/dagger"
    ),
    Gson(
        libraryName = "Gson",
        owner = "Google, Inc.",
        copyrightStatement = "Copyright © 2008 Google Inc.",
        license = License.Apache2,
        url = "https://github.com/google/gson"
    ),
    LoggingInterceptor(
        libraryName = "LoggingInterceptor",
        owner = "Ihsan Bal",
        copyrightStatement = "Copyright © 2017 ihsan BAL",
        license = License.MIT,
        url = "https://github.com/ihsanbal/LoggingInterceptor"
    ),
    MaterialComponentsforAndroid(
        libraryName = "Material Components for Android",
        owner = "Google, Inc.",
        copyrightStatement = "Copyright © 2011 The Android Open Source Project",
        license = License.Apache2,
        url = "http://developer.android.com/tools/extras/support-library.html"
    ),
    /**
     * Custom is a data class, so two Custom values with an equal name and link compare equal; the
     * three Custom licenses here all differ from each other.
     */
    FirebaseAndroidSDK(
        libraryName = "Firebase Android SDK",
        owner = "Google, Inc.",
        copyrightStatement = "Copyright 2015 © Google, Inc.",
        license = License.Custom(
            customLicenseName = "Android Software Development Kit License",
            customUrl = "https://developer.android.com/studio/terms.html"
        ),
        url = "https://github.com/firebase/firebase-android-sdk"
    ),
    ThreeTenAbp(
        libraryName = "ThreeTenAbp",
        owner = "Jake Wharton",
        copyrightStatement = "Copyright © 2015 Jake Wharton",
        license = License.Apache2,
        url = "https://github.com/JakeWharton/ThreeTenABP/"
    ),
    StripeAndroidSDK(
        libraryName = "Stripe Android SDK",
        owner = "Stripe, Inc.",
        copyrightStatement = "Copyright © 2011- Stripe, Inc.",
        license = License.MIT,
        url = "https://github.com/stripe/stripe-android"
    ),
    AndroidAnalyticsforSnowplow(
        libraryName = "Android Analytics for Snowplow",
        owner = "Snowplow Analytics Ltd.",
        copyrightStatement = "Copyright © 2015-2019 Snowplow Analytics Ltd.",
        license = License.Apache2,
        url = "https://github.com/snowplow/snowplow-android-tracker"
    ),
    AndroidTimesSquare(
        libraryName = "Android-TimesSquare",
        owner = "Square, Inc.",
        copyrightStatement = "Copyright © 2012 Square, Inc.",
        license = License.Apache2,
        url = "https://github.com/square/android-times-square"
    ),
    BraintreeSDKforAndroid(
        libraryName = "Braintree SDK for Android",
        owner = "Braintree",
        copyrightStatement = "Copyright © 2009-2016 Braintree, a division of PayPal, Inc.",
        license = License.MIT,
        url = "https://github.com/braintree/braintree_android"
    ),
    RxBinding(
        libraryName = "RxBinding",
        owner = "Jake Wharton",
        copyrightStatement = "Copyright © 2015 Jake Wharton",
        license = License.Apache2,
        url = "https://github.com/JakeWharton/RxBinding/"
    ),
    DaggerAndroid(
        libraryName = "Dagger Android",
        owner = "Google, Inc.",
        copyrightStatement = "Copyright © 2012 The Dagger Authors",
        license = License.Apache2,
        url = "https://github.com/google/dagger"
    ),
    /**
     * The only entry that uses License.BSD3.
     */
    ThreeTenbackport(
        libraryName = "ThreeTen backport",
        owner = "Stephen Colebourne & Michael Nascimento Santos.",
        copyrightStatement = "Copyright © 2007-present, Stephen Colebourne & Michael Nascimento Santos.",
        license = License.BSD3,
        url = "https://www.threeten.org/threetenbp"
    ),
    Picasso(
        libraryName = "Picasso",
        owner = "Square, Inc.",
        copyrightStatement = "Copyright © 2013 Square, Inc.",
        license = License.Apache2,
        url = "https://github.com/square/picasso"
    ),
    KotlinCoroutines(
        libraryName = "Kotlin Coroutines",
        owner = "JetBrains s.r.o.",
        copyrightStatement = "Copyright © 2016-2019 JetBrains s.r.o.",
        license = License.Apache2,
        url = "https://github.com/Kotlin/kotlinx.coroutines"
    ),
    Kotlin(
        libraryName = "Kotlin",
        owner = "JetBrains s.r.o.",
        copyrightStatement = "Copyright © 2016-2019 JetBrains s.r.o.",
        license = License.Apache2,
        url = "https://kotlinlang.org/"
    ),
    Retrofit(
        libraryName = "Retrofit",
        owner = "Square, Inc.",
        copyrightStatement = "Copyright © 2013 Square, Inc.",
        license = License.Apache2,
        url = "https://github.com/square/retrofit"
    ),
    /**
     * Last entry; no semicolon follows because the enum declares no members after its entries.
     */
    RxJava(
        libraryName = "RxJava",
        owner = "RxJava contributors",
        copyrightStatement = "Copyright © 2016-present, RxJava Contributors.",
        license = License.Apache2,
        url = "https://github.com/ReactiveX/RxJava"
    )
}
