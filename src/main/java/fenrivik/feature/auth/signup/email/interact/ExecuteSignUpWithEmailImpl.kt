/*
 * Turns each sign-up request into a short event stream: InFlight, then one Success or Failed
 * result, then completion. It reads the latest email and password chosen for sign-up and the terms
 * state, and records every missing input as a reason. Only when no input is missing does it ask
 * the user factory to create the account and then the authorization repository to sign in. A newer
 * request replaces the attempt still running.
 */
package fenrivik.feature.auth.signup.email.interact

import fenrivik.feature.auth.authorizations.AuthorizationRepository
import fenrivik.feature.auth.emails.selections.EmailSelectionRepository
import fenrivik.feature.auth.password.selections.PasswordSelectionRepository
import fenrivik.feature.auth.tac.TacRepository
import fenrivik.feature.auth.users.EmailPasswordUserFactory

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

class ExecuteSignUpWithEmailImpl(
    val emailSelectionRepository: EmailSelectionRepository,
    val passwordSelectionRepository: PasswordSelectionRepository,
    val emailPasswordUserFactory: EmailPasswordUserFactory,
    val authorizationRepository: AuthorizationRepository,
    val tacRepository: TacRepository
) : ObservableTransformer<ExecuteSignUpWithEmailAction, ExecuteSignUpWithEmailEvent> {
    override fun apply(upstream: Observable<ExecuteSignUpWithEmailAction>): ObservableSource<ExecuteSignUpWithEmailEvent> {
        // switchMap disposes the previous inner stream when a new action arrives, so later events
        // from an older attempt never reach downstream.
        return upstream.switchMap {
            Observable.create<ExecuteSignUpWithEmailEvent> { emitter ->
                emitter.onNext(ExecuteSignUpWithEmailEvent.Message.InFlight)
                // The checks below all run, so an empty address, an empty password and unaccepted
                // terms together give three reasons.
                val reasons = mutableListOf<ExecuteSignUpWithEmailFailedReason>()
                val email = emailSelectionRepository.readLatestForSignUp().email
                val password = passwordSelectionRepository.readLatestForSignUp().password
                val tac = tacRepository.getTac()
                if (email.address.isEmpty()) {
                    reasons += ExecuteSignUpWithEmailFailedReason.EmailNotSet
                }
                if (password.length == 0) {
                    reasons += ExecuteSignUpWithEmailFailedReason.PasswordNotSet
                }
                if (!tac.accepted) {
                    reasons += ExecuteSignUpWithEmailFailedReason.TacNotAccepted

                }
                // Account creation is skipped whenever any input reason was recorded.
                if (reasons.isEmpty()) {
                    // A null from the factory means the account was created; only then is an
                    // authorization created, and a null from that counts as NotAuthorized.
                    when (emailPasswordUserFactory.create(email, password)) {
                        EmailPasswordUserFactory.Failure.InvalidCredentials -> {
                            reasons += ExecuteSignUpWithEmailFailedReason.NotAuthorized
                        }
                        EmailPasswordUserFactory.Failure.EmailTaken -> {
                            reasons += ExecuteSignUpWithEmailFailedReason.EmailTaken
                        }
                        EmailPasswordUserFactory.Failure.Unknown -> {
                            reasons += ExecuteSignUpWithEmailFailedReason.Unknown
                        }
                        null -> {
                            if (authorizationRepository.create(email, password) == null) {
                                reasons += ExecuteSignUpWithEmailFailedReason.NotAuthorized
                            }
                        }
                    }
                }
                if (reasons.isEmpty()) {
                    emitter.onNext(ExecuteSignUpWithEmailEvent.Result.Success)
                }
                else {
                    emitter.onNext(ExecuteSignUpWithEmailEvent.Result.Failed(reasons))
                }
                // If an exception is thrown anywhere in this block, the stream ends with a Failed
                // result holding only ErrorThrown instead of an error, even after InFlight was
                // sent, and the outer stream keeps running.
                emitter.onComplete()
            }.onErrorReturn { ExecuteSignUpWithEmailEvent.Result.Failed(listOf(ExecuteSignUpWithEmailFailedReason.ErrorThrown(it))) }
        }
    }
}
