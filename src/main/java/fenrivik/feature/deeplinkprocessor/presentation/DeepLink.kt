/*
 * Turns a raw deep-link URL into a typed DeepLink, or null when the URL isn't recognised. Checkout
 * is the only case: parseUrl matches the checkout path, takes the cart id between its two markers,
 * and asks getCurrencyCode for an optional three-character code.
 */
package fenrivik.feature.deeplinkprocessor.presentation

/**
 * Deep link types to be launched from outside the app.
 */
sealed class DeepLink {

    data class Checkout(val cartId: String, val currencyCode: String?) : DeepLink()

    companion object {
        fun parseUrl(url: String): DeepLink? {
            when {
                url.contains("checkout/v3/") && url.contains("/overview") -> {
                    // For "x/checkout/v3/42/overview" this yields "42". An empty id makes parseUrl
                    // return null.
                    val cartIdString = url.substringAfter("checkout/v3/").substringBefore("/overview")
                    if(cartIdString.isEmpty()){
                        return null
                    }

                    val cartCurrencyCode = getCurrencyCode(url)
                    return Checkout(
                        cartId = cartIdString,
                        currencyCode = cartCurrencyCode
                    )
                }
                else -> return null
            }
        }

        fun getCurrencyCode(url: String): String? {
            var currencyCode: String? = null
            if (url.contains("currency=")) {
                // 9 is the length of "currency=", so index points just past its last occurrence.
                val index = url.lastIndexOf("currency=") + 9
                // Takes exactly three characters, so "currency=EURO" gives "EUR". A URL ending
                // "currency=EU" has too few characters and gives null.
                currencyCode = if (url.length >= index + 3) {
                    url.substring(index, index + 3)
                } else {
                    null
                }
            }
            return currencyCode
        }
    }
}
