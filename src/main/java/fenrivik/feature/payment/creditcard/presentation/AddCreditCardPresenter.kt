/*
 * Drives the add-card form: each Update is validated and rendered back as FormData, and Done
 * either stores a one-time card in SessionState or saves the card through the add-card use case.
 * After a save it reloads the stored payment methods, selects the new one by the returned token
 * and writes both into the session before routing back. Coroutines use a scope made in onAttach
 * and cancelled in onDetach, so saving is only handled between those calls.
 */
package fenrivik.feature.payment.creditcard.presentation

import com.stripe.android.CardUtils
import fenrivik.common.presentation.PresenterBase
import fenrivik.common.presentation.Route
import fenrivik.common.presentation.View
import fenrivik.common.usecase.UseCase
import fenrivik.common.usecase.UseCaseResult
import fenrivik.feature.payment.usecase.AddCreditCardUseCaseInput
import fenrivik.feature.payment.usecase.AddCreditCardUseCaseOutput
import fenrivik.feature.payment.usecase.RetrievePaymentMethodsUseCaseInput
import fenrivik.feature.payment.usecase.RetrievePaymentMethodsUseCaseOutput
import fenrivik.feature.payment.usecase.mapper.mapStringToPaymentMethodBrand
import fenrivik.model.PaymentMethodModel
import fenrivik.repository.state.SessionState
import fenrivik.repository.user.UserPreferences
import fenrivik.tracking.Tracker
import fenrivik.tracking.TrackingEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.util.Calendar

class AddCreditCardPresenter(
  val userPreferences: UserPreferences,
  val sessionState: SessionState,
  val addCreditCardUseCase: UseCase<AddCreditCardUseCaseInput, AddCreditCardUseCaseOutput>,
  val retrievePaymentMethodsUseCase: UseCase<RetrievePaymentMethodsUseCaseInput, RetrievePaymentMethodsUseCaseOutput>,
  val tracker: Tracker
) : PresenterBase<AddCreditCardUiEvent, AddCreditCardUiModel>() {

  /**
   * Lateinit, so using it before the first onAttach throws.
   */
  lateinit var scope: CoroutineScope

  override fun onAttach(view: View<AddCreditCardUiModel>) {
    super.onAttach(view)

    // The Main dispatcher keeps renders and routes from coroutines on the UI thread.
    scope = CoroutineScope(Dispatchers.Main)

    view.render(AddCreditCardUiModel.FormInit(userPreferences.isUserLoggedIn()))
  }

  override fun onDetach() {
    // Stops an in-flight save from rendering after detach.
    scope.cancel()

    super.onDetach()
  }

  override fun onUiEvent(event: AddCreditCardUiEvent) {
    when (event) {
      is AddCreditCardUiEvent.Update -> checkUpdate(event)
      is AddCreditCardUiEvent.Cancel -> view?.route(Route.NavigationUp)
      is AddCreditCardUiEvent.Done -> {
        if (event.addToAccount) {
          addCreditCard(event)
        } else {
          createOneTimeCard(event)
        }
      }
    }
  }

  /**
   * Reads expiration as MMYY, so "0827" gives month 8 and year 27; here the year is passed before
   * the month, and fewer than four digits makes substring or toInt throw.
   */
  fun createOneTimeCard(done: AddCreditCardUiEvent.Done) {
    val brand = mapStringToPaymentMethodBrand(done.number)
    val sessionCreditCard = PaymentMethodModel.SessionCreditCard(
      brand,
      done.number,
      done.expiration.substring(2, 4).toInt(),
      done.expiration.substring(0, 2).toInt(),
      done.cvc
    )
    sessionState.paymentMethod = sessionCreditCard

    view?.route(Route.NavigationBack)
  }

  /**
   * Shows Loading at once; the outcome arrives later as a render or a route from the launched
   * coroutine.
   */
  fun addCreditCard(done: AddCreditCardUiEvent.Done) {
    view?.render(AddCreditCardUiModel.Loading)

    val input = AddCreditCardUseCaseInput(
      done.number,
      done.expiration.substring(0, 2).toInt(),
      done.expiration.substring(2, 4).toInt(),
      done.cvc,
      done.addToAccount,
      done.addToSession
    )
    scope.launch {
      when (val result = addCreditCardUseCase.execute(input)) {
        is UseCaseResult.Failure -> {
          tracker.trackEvent(TrackingEvent.PAYMENT_METHOD_SAVE_CREDIT_CARD_FAILURE)
          view?.render(AddCreditCardUiModel.UnknownError)
        }
        is UseCaseResult.Success -> {
          tracker.trackEvent(TrackingEvent.PAYMENT_METHOD_SAVE_CREDIT_CARD_SUCCESS)

          // A save that succeeded still shows UnknownError if the list reload fails, and the
          // session is left untouched.
          when (val newResult = retrievePaymentMethods()) {
            is UseCaseResult.Failure -> view?.render(AddCreditCardUiModel.UnknownError)
            is UseCaseResult.Success -> {
              val savedPaymentMethods = newResult.value.paymentMethods
              val savedPaymentMethodToken = result.value.token
              // With no token match, find yields null and the selected payment method is cleared.
              val savedPaymentMethod = savedPaymentMethods.find { it.token() == savedPaymentMethodToken }
              sessionState.paymentMethod = savedPaymentMethod
              sessionState.storedPaymentMethods = savedPaymentMethods

              view?.route(Route.NavigationBack)
            }
          }
        }
      }
    }
  }

  suspend fun retrievePaymentMethods() =
    retrievePaymentMethodsUseCase.execute(RetrievePaymentMethodsUseCaseInput)

  fun checkUpdate(update: AddCreditCardUiEvent.Update) {
    val brand = mapStringToPaymentMethodBrand(update.number)

    val isNumberValid = validateNumber(update.number)
    val isCvcValid = validateCvc(update.cvc, brand)
    val isExpirationValid = validateExpiration(update.expiration)

    // Overall validity is the AND of the three field checks, with brand choosing the CVC rule.
    val isValid = isNumberValid && isCvcValid && isExpirationValid
    val formData = AddCreditCardUiModel.FormData(
      update.number,
      isNumberValid,
      brand,
      update.cvc,
      isCvcValid,
      update.expiration,
      isExpirationValid,
      isValid
    )
    view?.render(formData)
  }

  fun validateNumber(number: String) = CardUtils.isValidCardNumber(number)
  fun validateCvc(cvc: String, brand: PaymentMethodModel.Brand): Boolean {
    // Checks length only: four for American Express, three for every other brand.
    return if (PaymentMethodModel.Brand.AMERICAN_EXPRESS == brand) cvc.length == 4 else cvc.length == 3
  }

  /**
   * Passes only MMYY with month 1 to 12 that is not before the current month: with currentMonth 5
   * and currentYear 25, "0525" and "0126" pass, while "0425" and "1325" fail.
   */
  fun validateExpiration(expiration: String): Boolean {
    if (expiration.length == 4) {
      val month = expiration.substring(0, 2).toInt()
      val year = expiration.substring(2, 4).toInt()

      val calendar = Calendar.getInstance()
      val currentMonth = calendar.get(Calendar.MONTH) + 1
      // Two-digit year, to compare with YY.
      val currentYear = calendar.get(Calendar.YEAR) - 2000

      if (month in 1..12) {
        if (year < currentYear) {
          return false
        } else if (year > currentYear) {
          return true
        } else if (month >= currentMonth) {
          return true
        }
      }
    }

    return false
  }
}
