/*
 * Turns one stream of untyped sign-up actions into one stream of untyped events. Each action class
 * goes to its own transformer, and an action of any other class is dropped. Terms-and-conditions
 * decisions run as completables that emit no events, while observeDecisionOnTac contributes its
 * events without depending on any action.
 */
package fenrivik.feature.auth.signup

import fenrivik.feature.auth.emails.interact.SelectEmailAction
import fenrivik.feature.auth.emails.interact.SelectEmailEvent
import fenrivik.feature.auth.password.interact.SelectPasswordAction
import fenrivik.feature.auth.password.interact.SelectPasswordEvent
import fenrivik.feature.auth.signup.email.interact.ExecuteSignUpWithEmailAction
import fenrivik.feature.auth.signup.email.interact.ExecuteSignUpWithEmailEvent
import fenrivik.feature.auth.signup.interact.DecideOnAcceptingTacAction
import fenrivik.feature.auth.signup.interact.ObserveDecisionOnTacEvent
import fenrivik.feature.auth.sso.facebook.interact.ExecuteSsoWithFacebookAction
import fenrivik.feature.auth.sso.facebook.interact.ExecuteSsoWithFacebookEvent
import fenrivik.feature.auth.sso.google.interact.ExecuteSsoWithGoogleAction
import fenrivik.feature.auth.sso.google.interact.ExecuteSsoWithGoogleEvent

import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.functions.Function

// Routes each action type to its handler and merges the resulting events
class SignUpActionDispatcher(
    val selectEmail: ObservableTransformer<SelectEmailAction, SelectEmailEvent>,
    val selectPassword: ObservableTransformer<SelectPasswordAction, SelectPasswordEvent>,
    val executeSignUpWithEmail: ObservableTransformer<ExecuteSignUpWithEmailAction, ExecuteSignUpWithEmailEvent>,
    val executeSsoWithFacebook: ObservableTransformer<ExecuteSsoWithFacebookAction, ExecuteSsoWithFacebookEvent>,
    val executeSsoWithGoogle: ObservableTransformer<ExecuteSsoWithGoogleAction, ExecuteSsoWithGoogleEvent>,
    val decideOnAcceptingTac: Function<DecideOnAcceptingTacAction, CompletableSource>,
    val observeDecisionOnTac: () -> Observable<ObserveDecisionOnTacEvent>
) : ObservableTransformer<Any, Any> {

    /**
     * publish gives all the ofType branches a single shared subscription to upstream, so each
     * action is delivered once and filtered six ways instead of re-subscribing per branch.
     * observeDecisionOnTac is invoked inside the selector, so each subscription gets a fresh
     * stream. flatMapCompletable runs the decisions concurrently and only passes on completion or
     * errors.
     */
    override fun apply(upstream: Observable<Any>) = upstream.publish { actions ->
        Observable.merge(
            listOf(
                observeDecisionOnTac.invoke(),
                actions.ofType(SelectEmailAction::class.java).compose(selectEmail),
                actions.ofType(SelectPasswordAction::class.java).compose(selectPassword),
                actions.ofType(ExecuteSignUpWithEmailAction::class.java).compose(executeSignUpWithEmail),
                actions.ofType(ExecuteSsoWithFacebookAction::class.java).compose(executeSsoWithFacebook),
                actions.ofType(ExecuteSsoWithGoogleAction::class.java).compose(executeSsoWithGoogle),
                actions.ofType(DecideOnAcceptingTacAction::class.java).flatMapCompletable(decideOnAcceptingTac).toObservable()
            )
        )
    }
}
