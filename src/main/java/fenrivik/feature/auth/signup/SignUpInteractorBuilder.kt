/*
 * Wires the sign-up feature together: shared repositories and factories are built once per
 * builder, passed into the use cases held by SignUpActionDispatcher, and paired with
 * SignUpStateReducer and an empty SignUpState inside an Interactor. The email and password
 * selection repositories go both to their select use cases and to ExecuteSignUpWithEmailImpl. The
 * TAC repository goes to the decide, observe and email sign-up use cases. One authorization
 * repository backs email sign-up and both SSO flows. Call build() to get the assembled Interactor.
 */
package fenrivik.feature.auth.signup

import fenrivik.common.rx.Interactor
import fenrivik.feature.auth.authorizations.AuthorizationFactoryAtRemote
import fenrivik.feature.auth.authorizations.AuthorizationRepository
import fenrivik.feature.auth.authorizations.AuthorizationRepositoryImpl
import fenrivik.feature.auth.authorizations.AuthorizationStorageOnDisk
import fenrivik.feature.auth.emails.Email
import fenrivik.feature.auth.emails.EmailFactory
import fenrivik.feature.auth.emails.EmailFactoryImpl
import fenrivik.feature.auth.emails.interact.SelectEmailImpl
import fenrivik.feature.auth.emails.selections.EmailSelection
import fenrivik.feature.auth.emails.selections.EmailSelectionFactory
import fenrivik.feature.auth.emails.selections.EmailSelectionFactoryImpl
import fenrivik.feature.auth.emails.selections.EmailSelectionRepository
import fenrivik.feature.auth.emails.selections.EmailSelectionRepositoryImpl
import fenrivik.feature.auth.password.PasswordFactory
import fenrivik.feature.auth.password.PasswordFactoryImpl
import fenrivik.feature.auth.password.interact.SelectPasswordImpl
import fenrivik.feature.auth.password.selections.PasswordSelection
import fenrivik.feature.auth.password.selections.PasswordSelectionFactory
import fenrivik.feature.auth.password.selections.PasswordSelectionFactoryImpl
import fenrivik.feature.auth.password.selections.PasswordSelectionRepository
import fenrivik.feature.auth.password.selections.PasswordSelectionRepositoryImpl
import fenrivik.feature.auth.signup.email.SignUpWithEmailStateReducer
import fenrivik.feature.auth.signup.email.interact.ExecuteSignUpWithEmailImpl
import fenrivik.feature.auth.signup.interact.DecideOnAcceptingTacImpl
import fenrivik.feature.auth.signup.interact.ObserveDecisionOnTacImpl
import fenrivik.feature.auth.sso.facebook.SsoWithFacebookStateReducer
import fenrivik.feature.auth.sso.facebook.interact.ExecuteSsoWithFacebookImpl
import fenrivik.feature.auth.sso.google.SsoWithGoogleStateReducer
import fenrivik.feature.auth.sso.google.interact.ExecuteSsoWithGoogleImpl
import fenrivik.feature.auth.tac.TacFactory
import fenrivik.feature.auth.tac.TacFactoryImpl
import fenrivik.feature.auth.tac.TacRepository
import fenrivik.feature.auth.tac.TacRepositoryImpl
import fenrivik.feature.auth.users.EmailPasswordUserFactory

/**
 * Takes the parts that vary per app: the email pattern check, minimum password length, on-disk
 * authorization storage, remote authorization factory and user factory. As a data class, its
 * equality and copy go only by these five constructor values, not by the private repositories
 * built in the body.
 */
data class SignUpInteractorBuilder(
    val emailPatternValid: (Email) -> Boolean,
    val passwordMinLength: Int,
    val authorizationStorageOnDisk: AuthorizationStorageOnDisk,
    val authorizationFactoryAtRemote: AuthorizationFactoryAtRemote,
    val emailPasswordUserFactory: EmailPasswordUserFactory
) {

    /**
     * Joins the remote and on-disk authorization sources into one repository, shared by the email
     * sign-up use case and both SSO use cases.
     */
    private val authorizationRepository: AuthorizationRepository =
        AuthorizationRepositoryImpl(authorizationFactoryAtRemote, authorizationStorageOnDisk)

    private val emailFactory: EmailFactory = EmailFactoryImpl()
    private val emailSelectionFactory: EmailSelectionFactory = EmailSelectionFactoryImpl()
    /**
     * The selection repository gets the same selection factory instance that SelectEmailImpl
     * receives in build().
     */
    private val emailSelectionRepository: EmailSelectionRepository = EmailSelectionRepositoryImpl(emailSelectionFactory)

    private val passwordFactory: PasswordFactory = PasswordFactoryImpl()
    private val passwordSelectionFactory: PasswordSelectionFactory = PasswordSelectionFactoryImpl()
    /**
     * As with email, the password selection repository and SelectPasswordImpl share one selection
     * factory instance.
     */
    private val passwordSelectionRepository: PasswordSelectionRepository = PasswordSelectionRepositoryImpl(passwordSelectionFactory)

    private val tacFactory: TacFactory = TacFactoryImpl()
    /**
     * tacFactory is also passed to DecideOnAcceptingTacImpl, so the repository and that use case
     * use the same instance.
     */
    private val tacRepository: TacRepository = TacRepositoryImpl(tacFactory)

    /**
     * Each call creates new use case, dispatcher and reducer objects. Interactors built from one
     * builder still share the same repository instances.
     */
    fun build() =
        Interactor(
            dispatcher = SignUpActionDispatcher(

                selectEmail = SelectEmailImpl(
                    intention = EmailSelection.Intention.FOR_SIGN_UP,
                    emailPatternValid = emailPatternValid,
                    emailFactory = emailFactory,
                    emailSelectionRepository = emailSelectionRepository,
                    emailSelectionFactory = emailSelectionFactory
                ),
                selectPassword = SelectPasswordImpl(
                    intention = PasswordSelection.Intention.FOR_SIGN_UP,
                    passwordMinLength = passwordMinLength,
                    passwordSelectionRepository = passwordSelectionRepository,
                    passwordFactory = passwordFactory,
                    passwordSelectionFactory = passwordSelectionFactory
                ),

                executeSignUpWithEmail = ExecuteSignUpWithEmailImpl(
                    emailSelectionRepository = emailSelectionRepository,
                    passwordSelectionRepository = passwordSelectionRepository,
                    emailPasswordUserFactory = emailPasswordUserFactory,
                    authorizationRepository = authorizationRepository,
                    tacRepository = tacRepository
                ),

                executeSsoWithFacebook = ExecuteSsoWithFacebookImpl(authorizationRepository),
                executeSsoWithGoogle = ExecuteSsoWithGoogleImpl(authorizationRepository),
                decideOnAcceptingTac = DecideOnAcceptingTacImpl(tacFactory, tacRepository),
                observeDecisionOnTac = ObserveDecisionOnTacImpl(tacRepository)
            ),
            reducer = SignUpStateReducer(
                emailStateReducer = SignUpWithEmailStateReducer(),
                facebookStateReducer = SsoWithFacebookStateReducer(),
                googleStateReducer = SsoWithGoogleStateReducer()
            ),
            initialState = SignUpState()
        )
}
