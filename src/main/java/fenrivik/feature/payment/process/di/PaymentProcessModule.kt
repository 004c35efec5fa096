/*
 * Wires the payment-process presenter. The API client, mappers, repositories, session state and
 * tracker feed small use cases: authorize, fetch payment tokens, fetch a Stripe token, update a
 * paid order, confirm and order status. The three pay-with use cases (session card, stored card,
 * Google Pay) are built from those, and the presenter receives the pay-with cases plus confirm,
 * order status and update-paid-order directly. Confirm needs update-paid-order, and the pay-with
 * cases need authorize, tokens and confirm, so those must resolve first.
 */
package fenrivik.feature.payment.process.di

import android.content.Context
import com.stripe.android.PaymentConfiguration
import com.stripe.android.Stripe
import fenrivik.api.ApiClient
import fenrivik.common.presentation.Presenter
import fenrivik.common.usecase.UseCase
import fenrivik.feature.payment.process.presentation.PaymentProcessPresenter
import fenrivik.feature.payment.process.presentation.PaymentProcessUiEvent
import fenrivik.feature.payment.process.presentation.PaymentProcessUiModel
import fenrivik.feature.payment.usecase.AuthPaymentUseCase
import fenrivik.feature.payment.usecase.AuthPaymentUseCaseInput
import fenrivik.feature.payment.usecase.AuthPaymentUseCaseOutput
import fenrivik.feature.payment.usecase.ConfirmPaymentUseCase
import fenrivik.feature.payment.usecase.ConfirmPaymentUseCaseInput
import fenrivik.feature.payment.usecase.ConfirmPaymentUseCaseOutput
import fenrivik.feature.payment.usecase.GetOrderStatusUseCase
import fenrivik.feature.payment.usecase.GetOrderStatusUseCaseInput
import fenrivik.feature.payment.usecase.GetOrderStatusUseCaseOutput
import fenrivik.feature.payment.usecase.PayWithGooglePayUseCase
import fenrivik.feature.payment.usecase.PayWithGooglePayUseCaseInput
import fenrivik.feature.payment.usecase.PayWithGooglePayUseCaseOutput
import fenrivik.feature.payment.usecase.PayWithSessionCreditCardUseCase
import fenrivik.feature.payment.usecase.PayWithSessionCreditCardUseCaseInput
import fenrivik.feature.payment.usecase.PayWithSessionCreditCardUseCaseOutput
import fenrivik.feature.payment.usecase.PayWithStoredCreditCardUseCase
import fenrivik.feature.payment.usecase.PayWithStoredCreditCardUseCaseInput
import fenrivik.feature.payment.usecase.PayWithStoredCreditCardUseCaseOutput
import fenrivik.feature.payment.usecase.RetrievePaymentApiTokensUseCase
import fenrivik.feature.payment.usecase.RetrievePaymentApiTokensUseCaseInput
import fenrivik.feature.payment.usecase.RetrievePaymentApiTokensUseCaseOutput
import fenrivik.feature.payment.usecase.RetrieveStripePaymentTokenInput
import fenrivik.feature.payment.usecase.RetrieveStripePaymentTokenOutput
import fenrivik.feature.payment.usecase.RetrieveStripePaymentTokenUseCase
import fenrivik.feature.payment.usecase.StripeFactory
import fenrivik.feature.payment.usecase.StripeFactoryImpl
import fenrivik.feature.payment.usecase.UpdatePaidOrderUseCase
import fenrivik.feature.payment.usecase.UpdatePaidOrderUseCaseInput
import fenrivik.feature.payment.usecase.UpdatePaidOrderUseCaseOutput
import fenrivik.model.mapper.ErrorModelMapper
import fenrivik.model.mapper.PaymentAuthModelMapper
import fenrivik.model.mapper.TicketModelMapper
import fenrivik.repository.document.DocumentRepository
import fenrivik.repository.state.SessionState
import fenrivik.repository.ticket.TicketRepository
import fenrivik.repository.user.UserPreferences
import fenrivik.tracking.Tracker

/**
 * Builds the payment-process graph; the generated factories beside it call each provider.
 */
class PaymentProcessModule {

    /**
     * Reads the publishable key from PaymentConfiguration, so that must be initialised for this
     * context before the call.
     */
    fun provideStripe(context: Context): Stripe =
        Stripe(context, PaymentConfiguration.getInstance(context).publishableKey)

    /**
     * The Stripe-token use case takes this factory rather than the Stripe instance above.
     */
    fun provideStripeFactory(context: Context): StripeFactory = StripeFactoryImpl(context)

    /**
     * Authorizes through the API and maps the reply with the payment-auth mapper.
     */
    fun provideAuthorizePaymentUseCase(api: ApiClient, mapper: PaymentAuthModelMapper): UseCase<AuthPaymentUseCaseInput, AuthPaymentUseCaseOutput> =
        AuthPaymentUseCase(api, mapper)

    /**
     * Fetches the payment API tokens and maps failures with the error mapper.
     */
    fun provideRetrievePaymentTokensUseCase(api: ApiClient, tracker: Tracker, errorMapper: ErrorModelMapper): UseCase<RetrievePaymentApiTokensUseCaseInput, RetrievePaymentApiTokensUseCaseOutput> =
        RetrievePaymentApiTokensUseCase(api, tracker, errorMapper)

    /**
     * Obtains a Stripe token through the factory and reports to the tracker.
     */
    fun provideRetrieveStripePaymentTokenUseCase(stripeFactory: StripeFactory, tracker: Tracker): UseCase<RetrieveStripePaymentTokenInput, RetrieveStripePaymentTokenOutput> =
        RetrieveStripePaymentTokenUseCase(stripeFactory, tracker)

    /**
     * The constructor takes api, ticketRepository, documentRepository, preferences, sessionState,
     * ticketMapper and errorMapper, in that order. This differs from the parameter order here, so
     * keep the positions in step when editing.
     */
    fun provideUpdatePaidOrderUseCase(
        api: ApiClient,
        preferences: UserPreferences,
        sessionState: SessionState,
        documentRepository: DocumentRepository,
        ticketRepository: TicketRepository,
        ticketMapper: TicketModelMapper,
        tracker: Tracker,
        errorMapper: ErrorModelMapper
    ): UseCase<UpdatePaidOrderUseCaseInput, UpdatePaidOrderUseCaseOutput> =
        UpdatePaidOrderUseCase(api, ticketRepository, documentRepository, preferences, sessionState, ticketMapper, errorMapper)

    /**
     * Confirm holds the update-paid-order use case, so that one must resolve before confirm can be
     * built.
     */
    fun provideConfirmPaymentUseCase(
        api: ApiClient,
        preferences: UserPreferences,
        sessionState: SessionState,
        tracker: Tracker,
        errorMapper: ErrorModelMapper,
        updatePaidOrder: UseCase<UpdatePaidOrderUseCaseInput, UpdatePaidOrderUseCaseOutput>
    ): UseCase<ConfirmPaymentUseCaseInput, ConfirmPaymentUseCaseOutput> =
        ConfirmPaymentUseCase(api, preferences, sessionState, tracker, errorMapper, updatePaidOrder)

    /**
     * The session-card flow is the only pay-with use case given the Stripe-token step, and its
     * arguments keep the parameter order.
     */
    fun providePayWithSessionCreditCardUseCase(
        authorizePaymentUseCase: UseCase<AuthPaymentUseCaseInput, AuthPaymentUseCaseOutput>,
        retrievePaymentTokensUseCase: UseCase<RetrievePaymentApiTokensUseCaseInput, RetrievePaymentApiTokensUseCaseOutput>,
        retrieveStripeTokenUseCase: UseCase<RetrieveStripePaymentTokenInput, RetrieveStripePaymentTokenOutput>,
        confirmPaymentUseCase: UseCase<ConfirmPaymentUseCaseInput, ConfirmPaymentUseCaseOutput>,
        sessionState: SessionState
    ): UseCase<PayWithSessionCreditCardUseCaseInput, PayWithSessionCreditCardUseCaseOutput> =
        PayWithSessionCreditCardUseCase(authorizePaymentUseCase, retrievePaymentTokensUseCase, retrieveStripeTokenUseCase, confirmPaymentUseCase, sessionState)

    /**
     * The constructor takes confirm before the payment-token use case, the reverse of the
     * parameter order.
     */
    fun providePayWithStoredCreditCardUseCase(
        authorizePaymentUseCase: UseCase<AuthPaymentUseCaseInput, AuthPaymentUseCaseOutput>,
        retrievePaymentTokensUseCase: UseCase<RetrievePaymentApiTokensUseCaseInput, RetrievePaymentApiTokensUseCaseOutput>,
        confirmPaymentUseCase: UseCase<ConfirmPaymentUseCaseInput, ConfirmPaymentUseCaseOutput>,
        sessionState: SessionState
    ): UseCase<PayWithStoredCreditCardUseCaseInput, PayWithStoredCreditCardUseCaseOutput> =
        PayWithStoredCreditCardUseCase(authorizePaymentUseCase, confirmPaymentUseCase, retrievePaymentTokensUseCase, sessionState)

    /**
     * Same inputs and same constructor order as the stored-card case: authorize, confirm, tokens,
     * then session state.
     */
    fun providePayWithGooglePayUseCase(
        authorizePaymentUseCase: UseCase<AuthPaymentUseCaseInput, AuthPaymentUseCaseOutput>,
        retrievePaymentTokensUseCase: UseCase<RetrievePaymentApiTokensUseCaseInput, RetrievePaymentApiTokensUseCaseOutput>,
        confirmPaymentUseCase: UseCase<ConfirmPaymentUseCaseInput, ConfirmPaymentUseCaseOutput>,
        sessionState: SessionState
    ): UseCase<PayWithGooglePayUseCaseInput, PayWithGooglePayUseCaseOutput> =
        PayWithGooglePayUseCase(authorizePaymentUseCase, confirmPaymentUseCase, retrievePaymentTokensUseCase, sessionState)

    /**
     * Looks up an order's status through the API and maps failures with the error mapper.
     */
    fun provideGetOrderStatusUseCase(api: ApiClient, errorMapper: ErrorModelMapper): UseCase<GetOrderStatusUseCaseInput, GetOrderStatusUseCaseOutput> =
        GetOrderStatusUseCase(api, errorMapper)

    /**
     * The presenter gets confirm, order status and update-paid-order directly, besides the three
     * pay-with flows, plus session state and tracker.
     */
    fun providePresenter(
        payWithSessionCreditCardUseCase: UseCase<PayWithSessionCreditCardUseCaseInput, PayWithSessionCreditCardUseCaseOutput>,
        payWithStoredCreditCardUseCase: UseCase<PayWithStoredCreditCardUseCaseInput, PayWithStoredCreditCardUseCaseOutput>,
        payWithGooglePayUseCase: UseCase<PayWithGooglePayUseCaseInput, PayWithGooglePayUseCaseOutput>,
        confirmPaymentUseCase: UseCase<ConfirmPaymentUseCaseInput, ConfirmPaymentUseCaseOutput>,
        getOrderStatusUseCase: UseCase<GetOrderStatusUseCaseInput, GetOrderStatusUseCaseOutput>,
        updatePaidOrderUseCase: UseCase<UpdatePaidOrderUseCaseInput, UpdatePaidOrderUseCaseOutput>,
        sessionState: SessionState,
        tracker: Tracker
    ): Presenter<PaymentProcessUiEvent, PaymentProcessUiModel> =
        PaymentProcessPresenter(payWithSessionCreditCardUseCase, payWithStoredCreditCardUseCase, payWithGooglePayUseCase,
            confirmPaymentUseCase, getOrderStatusUseCase, updatePaidOrderUseCase, sessionState, tracker)
}
