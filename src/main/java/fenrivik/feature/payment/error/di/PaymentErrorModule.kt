/*
 * Dagger module that makes PaymentErrorPresenter the implementation of the generic Presenter for
 * this screen, feeding it the SessionState that the component gets from ApplicationComponent and
 * scoping it per component.
 */
package fenrivik.feature.payment.error.di

import dagger.Module
import dagger.Provides
import fenrivik.common.presentation.Presenter
import fenrivik.di.SessionScope
import fenrivik.feature.payment.error.presentation.PaymentErrorPresenter
import fenrivik.feature.payment.error.presentation.PaymentErrorUiEvent
import fenrivik.feature.payment.error.presentation.PaymentErrorUiModel
import fenrivik.repository.state.SessionState

@Module
class PaymentErrorModule {

    /**
     * SessionScope here means a component instance returns the same presenter on every presenter()
     * call; the view builds one component per activity instance.
     */
    @Provides @SessionScope
    fun providePresenter(sessionState: SessionState): Presenter<PaymentErrorUiEvent, PaymentErrorUiModel> {
        return PaymentErrorPresenter(sessionState)
    }
}
