/*
 * Loads the user's stored cards from the API and maps them to PaymentMethodModel entries. execute
 * first checks a remote boolean flag and the login state. If either is false it succeeds with an
 * empty list and never calls the API. Otherwise it fetches the stored payment methods, drops items
 * that lack card or customer data, and builds a StoredCreditCard with brand and expiry for each
 * remaining item. API errors and exceptions become General and Connectivity failures.
 */
package fenrivik.feature.payment.usecase

import fenrivik.api.ApiClient
import fenrivik.api.ApiResult
import fenrivik.api.model.paymentmethods.list.StoredPaymentMethod
import fenrivik.common.usecase.UseCase
import fenrivik.common.usecase.UseCaseResult
import fenrivik.extension.log.logApiError
import fenrivik.feature.payment.util.DateUtil
import fenrivik.model.ErrorModel
import fenrivik.model.PaymentMethodModel
import fenrivik.remoteconfig.RemoteConfig
import fenrivik.repository.user.UserPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale

class RetrievePaymentMethodsUseCase(
    private val api: ApiClient,
    private val remoteConfig: RemoteConfig,
    private val preferences: UserPreferences
) : UseCase<RetrievePaymentMethodsUseCaseInput, RetrievePaymentMethodsUseCaseOutput> {

    override suspend fun execute(input: RetrievePaymentMethodsUseCaseInput):
            UseCaseResult<RetrievePaymentMethodsUseCaseOutput> = withContext(Dispatchers.Default) {
        val enable3ds = remoteConfig.getBoolean("flag_enable_stored_payment_methods_with_3ds")
        // Both conditions are needed, so a logged-out user gets an empty Success rather than a
        // failure, even when the flag is on.
        if (!enable3ds || !preferences.isUserLoggedIn()) {
            UseCaseResult.Success(RetrievePaymentMethodsUseCaseOutput(emptyList()))
        } else {
            return@withContext when (val result = api.retrievePaymentMethods()) {
                is ApiResult.Success -> UseCaseResult.Success(
                    RetrievePaymentMethodsUseCaseOutput(
                        paymentMethods = mapResponseToModels(result.value)
                    )
                )
                is ApiResult.Error -> {
                    // Only the Error branch is logged; an ApiResult.Exception maps straight to
                    // Connectivity with no log.
                    logApiError("GET payment_methods/v1", result)
                    UseCaseResult.Failure(ErrorModel.General)
                }
                is ApiResult.Exception ->
                    UseCaseResult.Failure(ErrorModel.Connectivity)
            }
        }
    }

    /**
     * The filter only guarantees that card and customer are non-null. A null customer id, token,
     * last four digits or expiry month or year still throws, and that exception escapes execute
     * instead of becoming a Failure.
     */
    private fun mapResponseToModels(list: List<StoredPaymentMethod>): List<PaymentMethodModel> {
        return list
            .filter(::isStoredPaymentMethodDtoItemValid)
            .map { dto ->
                PaymentMethodModel.StoredCreditCard(
                    brand = getBrand(brand = dto.card?.brand),
                    customerId = dto.customer?.id ?: throw IllegalStateException(
                        "Filtered item should contain id"
                    ),
                    token = dto.token!!,
                    lastFourDigits = dto.card?.lastFourNumber ?: throw IllegalStateException(
                        "Filtered item should contain last four number"
                    ),
                    expirationMonth = dto.card?.expireMonth ?: throw IllegalStateException(
                        "Filtered item should contain expiration month"
                    ),
                    expirationYear = dto.card?.expireYear ?: throw IllegalStateException(
                        "Filtered item should contain expiration year"
                    ),
                    isExpired = dto.card?.let {
                        DateUtil.isDateExpired(
                            month = it.expireMonth,
                            year = it.expireYear
                        )
                    },
                    isDefault = dto.isDefault
                )
            }
    }

    /**
     * The type must equal "card" exactly, so an item with type "Card" or a null type is dropped.
     */
    private fun isStoredPaymentMethodDtoItemValid(dto: StoredPaymentMethod) =
        dto.type == "card" && dto.card != null && dto.customer != null

    private fun getBrand(brand: String?): PaymentMethodModel.Brand {
        // Locale.ROOT keeps lowercasing independent of the device locale. For example, "American
        // Express" becomes "american express" and maps to AMERICAN_EXPRESS, while a null or
        // unrecognised brand maps to UNKNOWN.
        return when (brand?.toLowerCase(Locale.ROOT)) {
            "visa" -> PaymentMethodModel.Brand.VISA
            "mastercard" -> PaymentMethodModel.Brand.MASTERCARD
            "amex", "american express" -> PaymentMethodModel.Brand.AMERICAN_EXPRESS
            else -> PaymentMethodModel.Brand.UNKNOWN
        }
    }
}
