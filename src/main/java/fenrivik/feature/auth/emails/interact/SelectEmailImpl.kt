package fenrivik.feature.auth.emails.interact

import fenrivik.feature.auth.emails.Email
import fenrivik.feature.auth.emails.EmailFactory
import fenrivik.feature.auth.emails.selections.EmailSelection
import fenrivik.feature.auth.emails.selections.EmailSelectionFactory
import fenrivik.feature.auth.emails.selections.EmailSelectionRepository

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.functions.Function

import java.util.concurrent.TimeUnit

import org.threeten.bp.Duration

class SelectEmailImpl(
        private val intention: EmailSelection.Intention,
        private val emailPatternValid: (Email) -> Boolean,
        private val emailFactory: EmailFactory,
        private val emailSelectionRepository: EmailSelectionRepository,
        private val emailSelectionFactory: EmailSelectionFactory,
        private val emailValidationEventDelayer: Function<SelectEmailEvent, ObservableSource<Any>> = EmailValidationDelayer()
) : ObservableTransformer<SelectEmailAction, SelectEmailEvent> {

    override fun apply(upstream: Observable<SelectEmailAction>): ObservableSource<SelectEmailEvent> {
        // switchMap drops a pending check, including its delayed Invalid, when a newer action
        // arrives.
        return upstream.switchMap {
            Observable.create<SelectEmailEvent> { emitter ->
                val (emailAddress) = it
                val email = emailFactory.createEmail(emailAddress)

                val failedChecks = mutableListOf<SelectEmailFailedReason>()
                if (emailAddress.isEmpty()) failedChecks.add(SelectEmailFailedReason.EmailEmpty)
                // This check also runs on an empty address, so Invalid may list both reasons.
                if (!emailPatternValid.invoke(email)) failedChecks.add(SelectEmailFailedReason.WrongEmailPattern)

                if (failedChecks.isEmpty()) {
                    // If no checks have failed then this email address is valid, so we simply create the EmailSelection and say we did so.
                    val emailSelection = emailSelectionFactory.create(email, intention)
                    // The selection is saved before Valid is emitted, so anything reacting to
                    // Valid sees it stored.
                    emailSelectionRepository.save(emailSelection)
                    emitter.onNext(SelectEmailEvent.Result.Valid)
                }
                else {
                    // If we have any failed checks then we let the UI know to let the user know something is up
                    emitter.onNext(SelectEmailEvent.Message.PreInvalid)

                    // After a short delay (see [EmailValidationDelayer]) to make the error appearing less jarring, we fire the reasons.
                    emitter.onNext(SelectEmailEvent.Result.Invalid(failedChecks))
                }

                emitter.onComplete()
            }
                    .delay(emailValidationEventDelayer)
                    .startWith(SelectEmailEvent.Message.InFlight)

        }
    }

    /**
     * Example: Invalid waits 1000 ms, while every other event waits 0 ms.
     */
    class EmailValidationDelayer(private val duration: Duration = Duration.ofMillis(1000)) : Function<SelectEmailEvent, ObservableSource<Any>> {
        override fun apply(t: SelectEmailEvent): ObservableSource<Any> {
            return Observable.just(Any()).delay(if (t is SelectEmailEvent.Result.Invalid) duration.toMillis() else Duration.ZERO.toMillis(), TimeUnit.MILLISECONDS)
        }
    }
}
