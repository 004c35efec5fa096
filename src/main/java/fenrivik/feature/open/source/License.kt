/*
 * Sealed hierarchy of licenses. Three fixed singletons carry set names and links, while Custom
 * takes both from its constructor and, as a data class, compares by those two values.
 */
package fenrivik.feature.open.source

sealed class License(
    val licenseName: String,
    val url: String
) {
    object Apache2 : License(
        licenseName = "The Apache Software License, Version 2.0",
        url = "http://www.apache.org/licenses/LICENSE-2.0.txt"
    )

    data class Custom(
        val customLicenseName: String,
        val customUrl: String
    ) : License(
        licenseName = customLicenseName,
        url = customUrl
    )

    object MIT : License(
        licenseName = "The MIT License",
        url = "http://opensource.org/licenses/MIT"
    )

    object BSD3 : License(
        licenseName = "BSD 3-clause",
        url = "https://raw.githubusercontent.com/ThreeTen/threetenbp/master/LICENSE.txt"
    )
}
