/*
 * Reads a JSON array of currency items from one remote config key, parses each item with Gson,
 * sorts the items and maps them to models. A malformed array stops the loop and keeps only the
 * items already read. A malformed item is reported and skipped.
 */
package fenrivik.repository.currency.remote

import com.google.gson.Gson
import com.google.gson.JsonParseException
import fenrivik.extension.log.logErrorWithReport
import fenrivik.model.CurrencyModel
import fenrivik.remoteconfig.RemoteConfig
import org.json.JSONArray
import org.json.JSONException

private const val REMOTE_CONFIG_CURRENCY_LIST = "config_dynamic_currency_list"

class RemoteCurrencyStorageImpl(
        private val remoteConfig: RemoteConfig,
        private val gson: Gson
) : RemoteCurrencyStorage {

    /**
     * For example, items A (disabled, order 1) and B (enabled, order 5) come out as B then A,
     * because false sorts before true.
     */
    override fun getCurrencies(defaultCurrencyCode: String): List<CurrencyModel> {
        // enabled currencies first, then by their configured order
        return getCurrencyListFromRemote()
                .sortedWith(
                        compareBy<CurrencyDto> { !it.enabled }
                                .thenBy { it.order }
                )
                .map {
                    // The repository puts the default at the front itself, so a remote item with
                    // the same code is dropped here. The comparison is case-sensitive.
                    if (it.code == defaultCurrencyCode) {
                        null
                    } else {
                        CurrencyModel(it.code, it.symbol, it.enabled)
                    }
                }.filterNotNull()
    }

    private fun getCurrencyListFromRemote(): List<CurrencyDto> {
        val listString = remoteConfig.getString(REMOTE_CONFIG_CURRENCY_LIST)
        // An empty config value yields no currencies and is not reported.
        if (listString.isEmpty()) {
            return emptyList()
        } else {
            val result = mutableListOf<CurrencyDto?>()

            try {
                val parsedObject = JSONArray(listString)

                (0 until parsedObject.length()).forEach { index ->
                    val item = parsedObject.getString(index)
                    // A null result, as for a JSON null item, is not added.
                    val currencyDto = parseItem(item)
                    currencyDto?.let(result::add)
                }
            } catch (e: JSONException) {
                // Items added before the failure are still returned.
                logErrorWithReport(ParseCurrencyListError(e))
            }

            return result.filterNotNull()
        }
    }

    private fun parseItem(item: String): CurrencyDto? {
        return try {
            // Gson's syntax errors subclass JsonParseException, so a malformed item ends in the
            // catch below.
            gson.fromJson(item, CurrencyDto::class.java)
        } catch (e: JsonParseException) {
            logErrorWithReport(ParseCurrencyItemError(item, e))
            null
        }
    }
}
