/*
 * Turns each login action into a short event stream: InFlight, then exactly one Success or Failed,
 * then completion. The latest email and password selections are read from their repositories and
 * checked for emptiness. The authorization repository is called only when both are present.
 * Exceptions raised along the way become a Failed result, so the outer stream never ends in an
 * error.
 */
package fenrivik.feature.auth.login.email.interact

import fenrivik.feature.auth.authorizations.AuthorizationRepository
import fenrivik.feature.auth.emails.selections.EmailSelectionRepository
import fenrivik.feature.auth.login.email.interact.ExecuteLoginWithEmailEvent.Message.InFlight
import fenrivik.feature.auth.login.email.interact.ExecuteLoginWithEmailEvent.Result.Failed
import fenrivik.feature.auth.login.email.interact.ExecuteLoginWithEmailEvent.Result.Success
import fenrivik.feature.auth.login.email.interact.ExecuteLoginWithEmailFailedReason.EmailNotSet
import fenrivik.feature.auth.login.email.interact.ExecuteLoginWithEmailFailedReason.ErrorThrown
import fenrivik.feature.auth.login.email.interact.ExecuteLoginWithEmailFailedReason.NotAuthorized
import fenrivik.feature.auth.login.email.interact.ExecuteLoginWithEmailFailedReason.PasswordNotSet
import fenrivik.feature.auth.password.selections.PasswordSelectionRepository

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

class ExecuteLoginWithEmailImpl(
        val emailSelectionRepository: EmailSelectionRepository,
        val passwordSelectionRepository: PasswordSelectionRepository,
        val authorizationRepository: AuthorizationRepository
) : ObservableTransformer<ExecuteLoginWithEmailAction, ExecuteLoginWithEmailEvent> {
    /**
     * switchMap disposes the inner stream of an earlier action when a new action arrives, so
     * results from a superseded attempt are dropped.
     */
    override fun apply(upstream: Observable<ExecuteLoginWithEmailAction>): ObservableSource<ExecuteLoginWithEmailEvent> =
            upstream.switchMap {
                // An exception thrown in this block, for example by a repository read, is passed
                // to onError by Observable.create. The onErrorReturn below then turns it into
                // Failed([ErrorThrown]), sent after InFlight.
                Observable.create<ExecuteLoginWithEmailEvent> {
                    // InFlight is sent before any repository work, so the reducer marks the
                    // attempt as started and clears old reasons first.
                    it.onNext(InFlight)

                    // Reasons are added in a fixed order. If both fields are empty, the result is
                    // [EmailNotSet, PasswordNotSet], which sets both invalid flags in the reducer.
                    val reasons: MutableList<ExecuteLoginWithEmailFailedReason> = mutableListOf()
                    val email = emailSelectionRepository.readLatestForLogin().email
                    val password = passwordSelectionRepository.readLatestForLogin().password
                    if (email.address.isEmpty()) {
                        reasons.add(EmailNotSet)
                    }
                    if (password.length == 0) {
                        reasons.add(PasswordNotSet)
                    }
                    if (reasons.isEmpty()) {
                        // A null authorization means the credentials were refused, reported as
                        // NotAuthorized alone.
                        val authorization = authorizationRepository.create(email, password)
                        if (authorization != null) {
                            it.onNext(Success)
                        } else {
                            it.onNext(Failed(listOf(NotAuthorized)))
                        }
                    } else {
                        it.onNext(Failed(reasons))
                    }
                    // Completing ends this attempt's inner stream; switchMap keeps the outer
                    // stream open for the next action.
                    it.onComplete()
                }
                .onErrorReturn{Failed(listOf(ErrorThrown(it)))}
            }
}
