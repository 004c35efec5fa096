/*
 * Routes each incoming login action to the transformer for its type and merges all resulting
 * events into one output stream. The upstream is published once and shared by five ofType
 * branches, each composing one injected transformer: email selection, password selection, email
 * login, Facebook SSO or Google SSO. Values that match none of those action classes are dropped.
 */
package fenrivik.feature.auth.login

import fenrivik.feature.auth.emails.interact.SelectEmailAction
import fenrivik.feature.auth.emails.interact.SelectEmailEvent
import fenrivik.feature.auth.login.email.interact.ExecuteLoginWithEmailAction
import fenrivik.feature.auth.login.email.interact.ExecuteLoginWithEmailEvent
import fenrivik.feature.auth.password.interact.SelectPasswordAction
import fenrivik.feature.auth.password.interact.SelectPasswordEvent
import fenrivik.feature.auth.sso.facebook.interact.ExecuteSsoWithFacebookAction
import fenrivik.feature.auth.sso.facebook.interact.ExecuteSsoWithFacebookEvent
import fenrivik.feature.auth.sso.google.interact.ExecuteSsoWithGoogleAction
import fenrivik.feature.auth.sso.google.interact.ExecuteSsoWithGoogleEvent
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

class LoginActionDispatcher(
    // Emails
    private val selectEmail: ObservableTransformer<SelectEmailAction, SelectEmailEvent>,

    // Passwords
    private val selectPassword: ObservableTransformer<SelectPasswordAction, SelectPasswordEvent>,

    // Email login
    private val executeLoginWithEmail: ObservableTransformer<ExecuteLoginWithEmailAction, ExecuteLoginWithEmailEvent>,

    // Facebook login
    private val executeSsoWithFacebook: ObservableTransformer<ExecuteSsoWithFacebookAction, ExecuteSsoWithFacebookEvent>,

    // Google login
    private val executeSsoWithGoogle: ObservableTransformer<ExecuteSsoWithGoogleAction, ExecuteSsoWithGoogleEvent>

) : ObservableTransformer<Any, Any> {

    /**
     * publish gives all branches a single shared subscription to upstream; without it each ofType
     * branch would subscribe on its own, repeating any side effects of a cold source. Events from
     * the branches interleave in the order they are emitted, and an error from any branch ends the
     * merged stream.
     */
    override fun apply(upstream: Observable<Any>): ObservableSource<Any> =
        upstream.publish { shared ->
            Observable.merge<Any>(listOf(
                // Emails
                shared.ofType(SelectEmailAction::class.java)
                    .compose(selectEmail),

                // Passwords
                shared.ofType(SelectPasswordAction::class.java)
                    .compose(selectPassword),

                // Email login
                shared.ofType(ExecuteLoginWithEmailAction::class.java)
                    .compose(executeLoginWithEmail),

                // Facebook login
                shared.ofType(ExecuteSsoWithFacebookAction::class.java)
                    .compose(executeSsoWithFacebook),

                // Google login
                shared.ofType(ExecuteSsoWithGoogleAction::class.java)
                    .compose(executeSsoWithGoogle)

            ))
        }
}
