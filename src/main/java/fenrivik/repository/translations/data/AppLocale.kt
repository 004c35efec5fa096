/*
 * Lists the supported app locales, each with its language code.
 */
package fenrivik.repository.translations.data

enum class AppLocale(val lang: String) {
    EN("en"),
    IT("it"),
    DE("de"),
    FR("fr")
}
