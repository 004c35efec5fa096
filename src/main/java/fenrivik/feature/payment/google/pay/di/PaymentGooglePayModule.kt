/*
 * Supplies the Google Pay screen's object graph: Stripe and payments-client factories built from
 * the Context, the token-retrieval use case, a GooglePayManager, and the presenter built on that
 * manager. Context, ApiClient, Tracker, ErrorModelMapper and SessionState come from the
 * application component. The view and amount are the only screen-specific state, and they reach
 * the graph through this module's constructor. No provider carries a scope annotation, so each
 * request builds a new instance.
 */
package fenrivik.feature.payment.google.pay.di

import android.content.Context

import dagger.Module
import dagger.Provides

import fenrivik.api.ApiClient
import fenrivik.common.presentation.Presenter
import fenrivik.common.usecase.UseCase
import fenrivik.feature.payment.google.pay.presentation.PaymentGooglePayPresenter
import fenrivik.feature.payment.google.pay.presentation.PaymentGooglePayUiEvent
import fenrivik.feature.payment.google.pay.presentation.PaymentGooglePayUiModel
import fenrivik.feature.payment.google.pay.presentation.PaymentGooglePayView
import fenrivik.feature.payment.google.pay.usecase.GooglePayManager
import fenrivik.feature.payment.google.pay.usecase.PaymentsClientFactory
import fenrivik.feature.payment.usecase.RetrievePaymentApiTokensUseCase
import fenrivik.feature.payment.usecase.RetrievePaymentApiTokensUseCaseInput
import fenrivik.feature.payment.usecase.RetrievePaymentApiTokensUseCaseOutput
import fenrivik.feature.payment.usecase.StripeFactory
import fenrivik.feature.payment.usecase.StripeFactoryImpl
import fenrivik.model.MoneyModel
import fenrivik.model.mapper.ErrorModelMapper
import fenrivik.repository.state.SessionState
import fenrivik.tracking.Tracker

import java.lang.ref.WeakReference

/**
 * The view is held weakly, so the manager that receives this reference does not keep a finished
 * screen from being garbage collected.
 */
@Module
class PaymentGooglePayModule(
    private val googlePayActivity: WeakReference<PaymentGooglePayView>,
    private val transactionInfo: MoneyModel
) {

    @Provides
    fun provideStripeFactory(context: Context): StripeFactory =
        StripeFactoryImpl(context)

    @Provides
    fun providePaymentsClientFactory(context: Context): PaymentsClientFactory =
        PaymentsClientFactory(context)

    /**
     * Bound under the generic UseCase type, which is the key provideGooglePayManager requests it
     * by.
     */
    @Provides
    fun provideRetrievePaymentTokensUseCase(
        api: ApiClient,
        tracker: Tracker,
        errorMapper: ErrorModelMapper
    ): UseCase<RetrievePaymentApiTokensUseCaseInput, RetrievePaymentApiTokensUseCaseOutput> {
        return RetrievePaymentApiTokensUseCase(api, tracker, errorMapper)
    }

    /**
     * This is the only provider that uses the module's constructor state, passing the weak view
     * reference and amount on to the manager along with the injected dependencies.
     */
    @Provides
    fun provideGooglePayManager(
        retrieveApiTokens: UseCase<RetrievePaymentApiTokensUseCaseInput, RetrievePaymentApiTokensUseCaseOutput>,
        paymentsClientFactory: PaymentsClientFactory,
        context: Context,
        stripeFactory: StripeFactory
    ): GooglePayManager = GooglePayManager(
        retrieveApiTokens,
        stripeFactory,
        context,
        googlePayActivity,
        transactionInfo,
        paymentsClientFactory
    )

    /**
     * Exposes the presenter only through the generic Presenter interface, keyed by this screen's
     * event and model types.
     */
    @Provides
    fun providePresenter(
        googlePayManager: GooglePayManager,
        sessionState: SessionState,
        tracker: Tracker
    ): Presenter<PaymentGooglePayUiEvent, PaymentGooglePayUiModel> = PaymentGooglePayPresenter(
        googlePayManager, sessionState, tracker
    )
}
