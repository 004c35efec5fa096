/*
 * Currency switching counts as available only while the repository lists at least one currency,
 * and the property rechecks this on every read.
 */
package fenrivik.repository.currency

class ChangeCurrencyAccessHelper(
        private val currencyRepository: CurrencyRepository
) {
    val changeCurrencyEnabled get() = isChangeCurrencyEnabled(currencyRepository)

    companion object {
        internal
                fun isChangeCurrencyEnabled(currencyRepository: CurrencyRepository) =
                currencyRepository.currencies.isNotEmpty()
    }
}
