/*
 * Runs the login and sign-up interactors built with stub collaborators and a regex email check,
 * feeding actions through them and reading the last state. calls records each authorization and
 * user creation, so an empty list shows that no call went out before the input was accepted. One
 * test calls the login-with-email reducer directly to check which failure reasons an edit clears.
 * The sign-up test walks from a simple password, to a password without the terms, to a full
 * success.
 */
package fenrivik.feature.auth

import fenrivik.common.rx.Interactor
import fenrivik.feature.auth.authorizations.Authorization
import fenrivik.feature.auth.authorizations.AuthorizationFactoryAtRemote
import fenrivik.feature.auth.authorizations.AuthorizationStorageOnDisk
import fenrivik.feature.auth.authorizations.OauthProvider
import fenrivik.feature.auth.emails.Email
import fenrivik.feature.auth.emails.interact.SelectEmailAction
import fenrivik.feature.auth.emails.interact.SelectEmailEvent
import fenrivik.feature.auth.login.LoginInteractorBuilder
import fenrivik.feature.auth.login.email.LoginWithEmailState
import fenrivik.feature.auth.login.email.LoginWithEmailStateReducer
import fenrivik.feature.auth.login.email.interact.ExecuteLoginWithEmailAction
import fenrivik.feature.auth.login.email.interact.ExecuteLoginWithEmailFailedReason.EmailNotSet
import fenrivik.feature.auth.login.email.interact.ExecuteLoginWithEmailFailedReason.PasswordNotSet
import fenrivik.feature.auth.password.Password
import fenrivik.feature.auth.password.interact.SelectPasswordAction
import fenrivik.feature.auth.password.interact.SelectPasswordEvent
import fenrivik.feature.auth.password.interact.SelectPasswordFailedReason.NotComplexEnough
import fenrivik.feature.auth.signup.SignUpInteractorBuilder
import fenrivik.feature.auth.signup.email.interact.ExecuteSignUpWithEmailAction
import fenrivik.feature.auth.signup.email.interact.ExecuteSignUpWithEmailFailedReason
import fenrivik.feature.auth.signup.interact.DecideOnAcceptingTacAction
import fenrivik.feature.auth.users.EmailPasswordUserFactory
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneOffset
import java.util.concurrent.TimeUnit

/**
 * The rules the sign-in screens rest on: what is checked before the API is called, how the
 * reducers clear failure reasons, and the sign-up password and terms rules.
 */
class AuthRulesTest {

    /**
     * Each stub create adds the email address or token it got, in call order.
     */
    private val calls = mutableListOf<String>()
    private val remote = object : AuthorizationFactoryAtRemote {
        // Both creates return the shared authorization, so a call always succeeds.
        override fun create(email: Email, password: Password) = authorization.also { calls += email.address }
        override fun create(provider: OauthProvider, token: String) = authorization.also { calls += token }
    }
    private val storage = object : AuthorizationStorageOnDisk {
        override fun save(authorization: Authorization) {}
    }
    private val users = object : EmailPasswordUserFactory {
        // A null failure means the user was created.
        override fun create(email: Email, password: Password): EmailPasswordUserFactory.Failure? = null.also { calls += email.address }
    }
    /**
     * Requires a dot suffix after the @, so "traveller@example" fails.
     */
    private val emailValid: (Email) -> Boolean = { it.address.matches(Regex("[^@]+@[^@]+\\.[a-z]+")) }

    /** The state once the interactor has taken the actions and its delayed validations have come. */
    private fun <S> Interactor<S>.after(vararg actions: Any): S =
        Observable.fromArray(*actions).compose(this).test().awaitDone(3, TimeUnit.SECONDS).values().last()

    @Test
    fun loginRefusesAnEmptyOrMalformedEmailOrAShortPasswordBeforeAnyCall() {
        val login = LoginInteractorBuilder(emailValid, 6, storage, remote).build()
        // With 6 as the minimum length, "12345" counts as no password, so both reasons appear and
        // login stays impossible.
        val state = login.after(SelectEmailAction("traveller@example"), SelectPasswordAction("12345"), ExecuteLoginWithEmailAction())
        assertEquals(listOf(EmailNotSet, PasswordNotSet), state.email.loginFailureReasons)
        assertFalse(state.emailLoginPossible)
        // A six-character password passes, so only the empty email is reported.
        assertEquals(listOf(EmailNotSet), login.after(SelectEmailAction(""), SelectPasswordAction("123456"), ExecuteLoginWithEmailAction()).email.loginFailureReasons)
        assertTrue(calls.isEmpty())
    }

    @Test
    fun editingAFieldDropsOnlyItsOwnFailureReason() {
        val failed = LoginWithEmailState(loginFailureReasons = listOf(EmailNotSet, PasswordNotSet))
        val reducer = LoginWithEmailStateReducer()
        // An email edit in flight drops EmailNotSet and keeps PasswordNotSet.
        assertEquals(listOf(PasswordNotSet), reducer.apply(failed, SelectEmailEvent.Message.InFlight).loginFailureReasons)
        assertEquals(listOf(EmailNotSet), reducer.apply(failed, SelectPasswordEvent.Message.InFlight).loginFailureReasons)
        // Dropping the last reason leaves an empty list, not null.
        assertEquals(listOf<Any>(), reducer.apply(failed.copy(loginFailureReasons = listOf(PasswordNotSet)), SelectPasswordEvent.Message.InFlight).loginFailureReasons)
    }

    @Test
    fun signUpWantsAComplexPasswordAndTheTermsBeforeItCreatesTheUser() {
        val signUp = SignUpInteractorBuilder(emailValid, 5, storage, remote, users).build()
        val simple = signUp.after(SelectEmailAction("new@example.com"), SelectPasswordAction("secret12"), ExecuteSignUpWithEmailAction())
        // "secret12" has the length but not the complexity, so it is refused and also counts as
        // not set for sign-up.
        assertEquals(listOf(NotComplexEnough), simple.email.passwordInvalidReasons)
        assertTrue(ExecuteSignUpWithEmailFailedReason.PasswordNotSet in simple.email.signUpFailureReasons)

        val noTerms = signUp.after(SelectEmailAction("new@example.com"), SelectPasswordAction("Secret1!"), ExecuteSignUpWithEmailAction())
        // A complex password without accepted terms leaves only TacNotAccepted.
        assertEquals(listOf(ExecuteSignUpWithEmailFailedReason.TacNotAccepted), noTerms.email.signUpFailureReasons)
        assertFalse(noTerms.emailSignUpPossible)
        assertTrue(calls.isEmpty())

        val accepted = signUp.after(SelectEmailAction("new@example.com"), SelectPasswordAction("Secret1!"), DecideOnAcceptingTacAction(true), ExecuteSignUpWithEmailAction())
        // Accepting the terms before the execute action lets sign-up succeed and marks the state
        // as GDPR-compliant.
        assertTrue(accepted.email.signUpSuccess && accepted.isGdprCompliant)
        // Two entries for one sign-up: the user factory and the remote authorization each record
        // the address.
        assertEquals(listOf("new@example.com", "new@example.com"), calls)
    }

    private companion object {
        /**
         * The one authorization that both remote create stubs return.
         */
        val authorization = Authorization("at", OffsetDateTime.of(2030, 1, 1, 0, 0, 0, 0, ZoneOffset.UTC), "rt", null)
    }
}
