/*
 * Builds the login Interactor from an email pattern check, a minimum password length and the two
 * authorization sources. The factories and repositories are created once per builder instance and
 * then shared. Each selection repository is passed both to its select use case and to the email
 * login use case. A single authorization repository serves email, Facebook and Google login.
 * build() puts those use cases into a LoginActionDispatcher, joins the three per-method reducers
 * in a LoginStateReducer and starts from a default LoginState.
 */
package fenrivik.feature.auth.login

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
import fenrivik.feature.auth.login.email.LoginWithEmailStateReducer
import fenrivik.feature.auth.login.email.interact.ExecuteLoginWithEmailImpl
import fenrivik.feature.auth.password.PasswordFactory
import fenrivik.feature.auth.password.PasswordFactoryImpl
import fenrivik.feature.auth.password.interact.SelectPasswordImpl
import fenrivik.feature.auth.password.selections.PasswordSelection
import fenrivik.feature.auth.password.selections.PasswordSelectionFactory
import fenrivik.feature.auth.password.selections.PasswordSelectionFactoryImpl
import fenrivik.feature.auth.password.selections.PasswordSelectionRepository
import fenrivik.feature.auth.password.selections.PasswordSelectionRepositoryImpl
import fenrivik.feature.auth.sso.facebook.SsoWithFacebookStateReducer
import fenrivik.feature.auth.sso.facebook.interact.ExecuteSsoWithFacebookImpl
import fenrivik.feature.auth.sso.google.SsoWithGoogleStateReducer
import fenrivik.feature.auth.sso.google.interact.ExecuteSsoWithGoogleImpl

/**
 * Only the four constructor values take part in equals, hashCode and copy. The private fields
 * below are derived again in every new instance, so copy() gives fresh repositories.
 */
data class LoginInteractorBuilder(
    val emailPatternValid: (Email) -> Boolean,
    val passwordMinLength: Int,
    val authorizationStorageOnDisk: AuthorizationStorageOnDisk,
    val authorizationFactoryAtRemote: AuthorizationFactoryAtRemote
) {

    /**
     * This one instance combines the remote factory with on-disk storage and is handed to all
     * three execute use cases.
     */
    private val authorizationRepository: AuthorizationRepository =
        AuthorizationRepositoryImpl(
            authorizationFactoryAtRemote,
            authorizationStorageOnDisk
        )

    private val emailFactory: EmailFactory = EmailFactoryImpl()
    private val emailSelectionFactory: EmailSelectionFactory = EmailSelectionFactoryImpl()
    /**
     * Built on the same selection factory instance that SelectEmailImpl gets, so both create
     * selections the same way.
     */
    private val emailSelectionRepository: EmailSelectionRepository =
        EmailSelectionRepositoryImpl(emailSelectionFactory)

    private val passwordFactory: PasswordFactory = PasswordFactoryImpl()
    private val passwordSelectionFactory: PasswordSelectionFactory =
        PasswordSelectionFactoryImpl()
    /**
     * Mirrors the email side: the same repository goes to SelectPasswordImpl and
     * ExecuteLoginWithEmailImpl.
     */
    private val passwordSelectionRepository: PasswordSelectionRepository =
        PasswordSelectionRepositoryImpl(passwordSelectionFactory)


    /**
     * Each call returns a new Interactor with its own dispatcher, reducer and initial state. The
     * repositories are the same ones as in every earlier call, so two interactors built from one
     * builder share them.
     */
    fun build(): Interactor<LoginState> =
        Interactor(
            dispatcher = LoginActionDispatcher(
                selectEmail = SelectEmailImpl(
                    intention = EmailSelection.Intention.FOR_LOGIN,
                    emailPatternValid = emailPatternValid,
                    emailFactory = emailFactory,
                    emailSelectionRepository = emailSelectionRepository,
                    emailSelectionFactory = emailSelectionFactory
                ),
                selectPassword = SelectPasswordImpl(
                    intention = PasswordSelection.Intention.FOR_LOGIN,
                    passwordMinLength = passwordMinLength,
                    passwordSelectionRepository = passwordSelectionRepository,
                    passwordFactory = passwordFactory,
                    passwordSelectionFactory = passwordSelectionFactory
                ),
                executeLoginWithEmail = ExecuteLoginWithEmailImpl(
                    emailSelectionRepository = emailSelectionRepository,
                    passwordSelectionRepository = passwordSelectionRepository,
                    authorizationRepository = authorizationRepository
                ),
                executeSsoWithFacebook = ExecuteSsoWithFacebookImpl(authorizationRepository),
                executeSsoWithGoogle = ExecuteSsoWithGoogleImpl(authorizationRepository)
            ),
            reducer = LoginStateReducer(
                emailStateReducer = LoginWithEmailStateReducer(),
                facebookStateReducer = SsoWithFacebookStateReducer(),
                googleStateReducer = SsoWithGoogleStateReducer()
            ),
            initialState = LoginState()
        )
}
