/*
 * Runs Google SSO for each action: emits InFlight, asks the authorization repository to create a
 * Google authorization from the token, then emits Success or Failed and completes. switchMap drops
 * an older action's inner stream when a new one arrives.
 */
package fenrivik.feature.auth.sso.google.interact

import fenrivik.feature.auth.authorizations.AuthorizationRepository
import fenrivik.feature.auth.authorizations.OauthProvider
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

class ExecuteSsoWithGoogleImpl(
        private val authorizationRepository: AuthorizationRepository
) : ObservableTransformer<ExecuteSsoWithGoogleAction, ExecuteSsoWithGoogleEvent> {

    override fun apply(upstream: Observable<ExecuteSsoWithGoogleAction>): ObservableSource<ExecuteSsoWithGoogleEvent> =
            upstream.switchMap { action ->

                Observable.create<ExecuteSsoWithGoogleEvent> { emitter ->

                    emitter.onNext(ExecuteSsoWithGoogleEvent.Message.InFlight)

                    // The call runs synchronously on subscription; if it throws, onErrorReturn
                    // turns the exception into Failed with ErrorThrown.
                    val result = authorizationRepository.create(OauthProvider.GOOGLE, action.token)

                    when (result) {
                        // A null result maps to NotAuthorized, not an error.
                        null -> emitter.onNext(ExecuteSsoWithGoogleEvent.Result.Failed(listOf(ExecuteSsoWithGoogleFailedReason.NotAuthorized)))
                        else -> emitter.onNext(ExecuteSsoWithGoogleEvent.Result.Success)
                    }

                    emitter.onComplete()

                }.onErrorReturn { ExecuteSsoWithGoogleEvent.Result.Failed(listOf(ExecuteSsoWithGoogleFailedReason.ErrorThrown(it))) }
            }
}
