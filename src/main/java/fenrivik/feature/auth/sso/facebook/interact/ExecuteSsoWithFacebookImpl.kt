/*
 * Runs one Facebook SSO attempt per incoming action. For each token it emits InFlight, then
 * Success or Failed, so a downstream reducer can track progress. A thrown error becomes a Failed
 * event rather than an error signal. Example: create throwing IOException yields InFlight then
 * Failed([ErrorThrown(IOException)]).
 */
package fenrivik.feature.auth.sso.facebook.interact

import fenrivik.feature.auth.authorizations.AuthorizationRepository
import fenrivik.feature.auth.authorizations.OauthProvider
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

internal class ExecuteSsoWithFacebookImpl(
        private val authorizationRepository: AuthorizationRepository
) : ObservableTransformer<ExecuteSsoWithFacebookAction, ExecuteSsoWithFacebookEvent> {

    /**
     * switchMap disposes the previous attempt's stream when a new action arrives, so only the
     * latest attempt's events reach downstream.
     */
    override fun apply(upstream: Observable<ExecuteSsoWithFacebookAction>): ObservableSource<ExecuteSsoWithFacebookEvent> =
            upstream.switchMap { action ->
                Observable
                        .create<ExecuteSsoWithFacebookEvent> { emitter ->
                            emitter.onNext(ExecuteSsoWithFacebookEvent.Message.InFlight)

                            // This runs synchronously on the subscribing thread. A null
                            // authorization is treated as NotAuthorized, and exceptions thrown
                            // here reach onError via create.
                            val authorization = authorizationRepository.create(OauthProvider.FACEBOOK, action.token)
                            if (authorization != null) {
                                emitter.onNext(ExecuteSsoWithFacebookEvent.Result.Success)
                            } else {
                                emitter.onNext(ExecuteSsoWithFacebookEvent.Result.Failed(listOf(ExecuteSsoWithFacebookFailedReason.NotAuthorized)))
                            }

                            // The inner stream completes after one result, while upstream keeps
                            // taking new actions.
                            emitter.onComplete()
                        }
                        .onErrorReturn { ExecuteSsoWithFacebookEvent.Result.Failed(listOf(ExecuteSsoWithFacebookFailedReason.ErrorThrown(it))) }
            }

}
