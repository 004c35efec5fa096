/*
 * Calls the card validators of the add-card presenter directly, without its screen, and maps
 * number prefixes to brands. The expiry cases are computed from the current calendar month so the
 * test keeps passing as time moves on.
 */
package fenrivik.feature.payment

import fenrivik.feature.payment.creditcard.di.DaggerAddCreditCardComponent
import fenrivik.feature.payment.creditcard.presentation.AddCreditCardPresenter
import fenrivik.feature.payment.usecase.mapper.mapStringToPaymentMethodBrand
import fenrivik.model.PaymentMethodModel.Brand
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The checks of the card typed: number (brand, length, check digit), CVC and expiry.
 */
@RunWith(RobolectricTestRunner::class)
class CardChecksTest {

    /**
     * Built lazily, on first use inside a test, when the Robolectric application and its component
     * already exist.
     */
    private val presenter by lazy { DaggerAddCreditCardComponent.builder().applicationComponent(component).build().presenter() as AddCreditCardPresenter }

    @Test
    fun theNumberNeedsAKnownBrandItsLengthAndACheckDigit() {
        // In order: valid Visa, Mastercard and Amex numbers; then a wrong check digit; then a
        // number that is too short at 12 digits; then a number with no known brand.
        assertEquals(listOf(true, true, true, false, false, false),
            listOf("4242424242424242", "5555555555554444", "378282246310005", "4242424242424241", "424242424242", "9999999999999995")
                .map { presenter.validateNumber(it) })
        // The brand is picked from the leading digits alone, and a prefix with no match maps to
        // UNKNOWN.
        assertEquals(listOf(Brand.VISA, Brand.MASTERCARD, Brand.AMERICAN_EXPRESS, Brand.DINERS, Brand.UNKNOWN),
            listOf("4242", "5105", "3782", "3056", "6011").map { mapStringToPaymentMethodBrand(it) })
    }

    @Test
    fun theCvcFollowsTheBrandAndAPastExpiryIsRefused() {
        // Amex needs a four-digit CVC and Visa a three-digit one, so each wrong length fails.
        assertEquals(listOf(true, false, true, false), listOf("1234" to Brand.AMERICAN_EXPRESS, "123" to Brand.AMERICAN_EXPRESS, "123" to Brand.VISA,
            "1234" to Brand.VISA).map { (cvc, brand) -> presenter.validateCvc(cvc, brand) })

        val now = Calendar.getInstance()
        // mmyy moves the current month by an offset and formats it as MMYY. One is added to the
        // month because Calendar months start at 0, and the year is taken mod 100.
        fun mmyy(monthsAhead: Int) = Calendar.getInstance().apply { add(Calendar.MONTH, monthsAhead) }
            .let { "%02d%02d".format(it.get(Calendar.MONTH) + 1, it.get(Calendar.YEAR) % 100) }
        // This month and fourteen months ahead pass. Last month fails, month 13 of next year
        // fails, and the three-character "129" fails.
        assertEquals(listOf(true, true, false, false, false),
            listOf(mmyy(0), mmyy(14), mmyy(-1), "13%02d".format(now.get(Calendar.YEAR) % 100 + 1), "129").map { presenter.validateExpiration(it) })
    }
}
