/*
 * Runs the "more" tab screen. A presenter built through Dagger receives HomeMoreUiEvent values
 * from clicks and dialogs, and sends back HomeMoreUiModel states to render and Route values to
 * route. An Initial model lays out every section and shows only the items its flags enable, wiring
 * each through setItemView. ChangedCurrency updates the currency row, and CurrencyList builds and
 * shows the currency bottom sheet. The presenter is attached in onStart and detached in onStop,
 * together with binding the Custom Tabs service, whose connection callback prefetches the three
 * web links.
 */
package fenrivik.feature.home.more.presentation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.IdRes
import androidx.appcompat.app.AlertDialog
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import fenrivik.extension.adjustStatusBarHeightIfNotch
import fenrivik.common.presentation.Presenter
import fenrivik.common.presentation.Route
import fenrivik.common.presentation.View
import fenrivik.customtabs.CustomTabsActivityHelper
import fenrivik.feature.home.more.R
import fenrivik.feature.home.more.di.DaggerHomeMoreComponent
import fenrivik.feature.home.more.di.HomeMoreModule
import fenrivik.feature.home.more.presentation.widget.ChangeCurrencyBottomSheet
import fenrivik.applicationComponent
import fenrivik.model.CurrencyModel
import fenrivik.tracking.Tracker
import fenrivik.tracking.TrackingEvent
import fenrivik.tracking.TrackingEvent.*
import fenrivik.tracking.TrackingView.SETTINGS

class HomeMoreView : Fragment(), View<HomeMoreUiModel>, CustomTabsActivityHelper.ConnectionCallback {

    /**
     * Null until the first CurrencyList model arrives. Once set, a click on the currency row
     * reuses this sheet instead of asking the presenter for the list again.
     */
    private var changeCurrencyDialog: ChangeCurrencyBottomSheet? = null
    /**
     * The web links are parsed lazily because getString needs an attached context. They are shared
     * by the prefetch in onCustomTabsConnected and by launchWeb.
     */
    private val aboutUri: Uri by lazy { Uri.parse(getString(R.string.url_about_us)) }
    private val imprintUri: Uri by lazy { Uri.parse(getString(R.string.url_imprint)) }
    private val privacyUri: Uri by lazy { Uri.parse(getString(R.string.url_privacy_policy)) }
    private val customTagHelper = CustomTabsActivityHelper()

    private val tracker: Tracker by lazy { applicationComponent.tracker() }

    /**
     * Built on first access, which happens in onStart at the latest, so context!! expects the
     * fragment to be attached. Every click handler and dialog sends events to this one instance.
     */
    private val presenter: Presenter<HomeMoreUiEvent, HomeMoreUiModel> by lazy {
        DaggerHomeMoreComponent
            .builder()
            .applicationComponent(applicationComponent)
            .homeMoreModule(HomeMoreModule(context!!))
            .build()
            .presenter()
    }

    /**
     * Resolved once on first use by the render helpers, so render must not run before
     * onViewCreated or this throws.
     */
    private val rootView: android.view.View by lazy {
        view ?: throw IllegalArgumentException("Expected root view")
    }
    /**
     * Built on the first logout click. Cancel only tracks and dismisses. Confirm tracks, dismisses
     * and only then sends Logout, so no logout event reaches the presenter without confirmation.
     */
    private val logoutDialog: AlertDialog by lazy {
        AlertDialog.Builder(activity!!)
            .setTitle(R.string.profile_logout_dialog_title)
            .setMessage(R.string.profile_logout_alert_body)
            .setNegativeButton(R.string.general_cancel_button) { d, _ ->
                tracker.trackEvent(SETTINGS_LOGOUT_CANCELLED)
                d.dismiss()
            }
            .setPositiveButton(R.string.profile_logout_dialog_title_ok) { d, _ ->
                tracker.trackEvent(SETTINGS_LOGOUT_CONFIRMED)
                d.dismiss()
                presenter.onUiEvent(HomeMoreUiEvent.Logout)
            }
            .create()
    }
    /**
     * Three outcomes, each tracked: the store button opens the Play Store route, the feedback
     * button starts the support feedback intent, and the neutral button just closes.
     */
    private val rateDialog: AlertDialog by lazy {
        AlertDialog.Builder(activity!!)
            .setTitle(R.string.profile_rate_app)
            .setMessage(R.string.rate_app_dialog_title)
            .setPositiveButton(R.string.rate_app_dialog_button_store) { d, _ ->
                tracker.trackEvent(SETTINGS_RATE_DIALOG_STORE)
                Route.GooglePlayStore.startActivity(activity!!)
                d.dismiss()
            }
            .setNegativeButton(R.string.rate_app_dialog_button_feedback) { d, _ ->
                tracker.trackEvent(SETTINGS_RATE_DIALOG_FEEDBACK)
                startActivity(Route.SupportFeedback.toIntent(activity!!.packageName))
                d.dismiss()
            }
            .setNeutralButton(R.string.general_cancel_button) { d, _ ->
                tracker.trackEvent(SETTINGS_RATE_DIALOG_CANCEL)
                d.dismiss()
            }
            .create()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): android.view.View {
        // The layout is inflated unattached (false) because the fragment manager adds the returned
        // view to the container itself.
        return inflater.inflate(R.layout.view_home_more, container, false)
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        tracker.trackView(SETTINGS)

        val statusBarView: android.view.View = view.findViewById(R.id.more_status_bar)
        val titleView: TextView = view.findViewById(R.id.more_title)

        // The status bar spacer is resized for a notch before the title is set.
        activity!!.adjustStatusBarHeightIfNotch(statusBarView)

        titleView.setText(R.string.tab_more)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is set here and cleared in onDestroy, bracketing the bind and unbind in
        // onStart and onStop.
        customTagHelper.setConnectionCallback(this)
    }

    override fun onStart() {
        super.onStart()
        // The service is bound before the presenter is attached, since attaching may trigger an
        // immediate render or route.
        customTagHelper.bindCustomTabsService(activity!!)
        presenter.onAttach(this)
    }

    override fun onStop() {
        // The presenter is detached first so that nothing renders or routes while the service is
        // unbound.
        presenter.onDetach()
        customTagHelper.unbindCustomTabsService(activity!!)
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        customTagHelper.setConnectionCallback(null)
    }

    /**
     * Initial renders sections in a fixed order. The header goes first because it decides whether
     * the logged-in or logged-out containers show.
     */
    override fun render(model: HomeMoreUiModel) = when (model) {
        is HomeMoreUiModel.Initial -> {
            renderSectionHeader(model)
            renderSectionAccount(model)
            renderSectionSettings(model)
            renderSectionSupport(model)
            renderSectionLearn()
            renderSectionDebug()
            renderSectionFooter()
        }
        is HomeMoreUiModel.ChangedCurrency -> {
            renderCurrencyPicker(model.changeCurrencyEnabled, model.currency)
        }
        is HomeMoreUiModel.CurrencyList -> {
            // The sheet must be created before showChangeCurrencyDialog, which requires a non-null
            // changeCurrencyDialog.
            createChangeCurrencyDialog(model.currencyList)
            showChangeCurrencyDialog(model.currentCurrency)
        }
    }

    /**
     * Auth, payment, support and license routes become intents through toIntent with the package
     * name. A route not listed throws IllegalStateException via error.
     */
    override fun route(route: Route) = when (route) {
        Route.Travellers,
        Route.Addresses -> Toast.makeText(activity, "NOT IMPLEMENTED YET", Toast.LENGTH_SHORT).show()
        Route.Notifications -> startActivity(systemNotificationsIntent())
        Route.ShareApp -> launchShare()
        is Route.AuthSignUp,
        is Route.AuthLogin,
        is Route.AuthResetPassword,
        is Route.PaymentMethods,
        is Route.SupportFAQs,
        is Route.SupportChat,
        is Route.OpenSourceLicenses,
        is Route.SupportContact -> startActivity(route.toIntent(activity!!.packageName))
        Route.SupportRate -> rateDialog.show()
        Route.LinkAbout -> launchWeb(aboutUri)
        Route.LinkImprint -> launchWeb(imprintUri)
        Route.LinkPrivacy -> launchWeb(privacyUri)
        else -> error("Route not supported $route")
    }

    /**
     * Logged out: shows the app bar and the sign-in and sign-up items, then returns. Logged in:
     * the large header shows only when both first and last name are non-blank. Otherwise the app
     * bar shows instead.
     */
    private fun renderSectionHeader(uiModel: HomeMoreUiModel.Initial) {
        val appBarView = rootView.findViewById<android.view.View>(R.id.more_appbar)
        val loggedInContainerView = rootView.findViewById<android.view.View>(R.id.more_loggedin_container)
        val loggedInHeaderView = rootView.findViewById<android.view.View>(R.id.more_loggedin_header)
        val headerInitialsView = rootView.findViewById<TextView>(R.id.more_header_initials)
        val headerNameView = rootView.findViewById<TextView>(R.id.more_header_name)
        val headerEmailView = rootView.findViewById<TextView>(R.id.more_header_email)
        val loggedOutContainerView = rootView.findViewById<android.view.View>(R.id.more_loggedout_container)

        if (!uiModel.isLoggedIn) {
            appBarView.visibility = VISIBLE
            loggedOutContainerView.visibility = VISIBLE
            loggedInContainerView.visibility = GONE
            setItemView(R.id.more_signin, SETTINGS_SIGNIN_CLICKED, HomeMoreUiEvent.SignIn)
            setItemView(R.id.more_signup, SETTINGS_SIGNUP_CLICKED, HomeMoreUiEvent.SignUp)
            return@renderSectionHeader
        }

        loggedInContainerView.visibility = VISIBLE
        loggedOutContainerView.visibility = GONE

        val user = uiModel.userInfo
        val firstname = user?.firstname ?: ""
        val lastname = user?.lastname ?: ""
        // Example: firstname "ada", lastname "lovelace" gives "ada lovelace", and the header
        // initial becomes "A". trim drops the gap when one name is empty.
        val name = String.format("%s %s", firstname, lastname).trim()
        val email = user?.email ?: ""

        when (firstname.isNullOrBlank() || lastname.isNullOrBlank()) {
            true -> {
                appBarView.visibility = VISIBLE
                loggedInHeaderView.visibility = GONE
            }
            false -> {
                appBarView.visibility = GONE
                loggedInHeaderView.visibility = VISIBLE
                // name[0] exists here because this branch requires a non-blank firstname, so the
                // trimmed name starts with its first non-space character.
                headerInitialsView.text = name[0].toUpperCase().toString()
                headerNameView.text = name
                headerEmailView.text = email
            }
        }
    }

    /**
     * Nothing is wired for logged-out users. Optional rows become visible and clickable only when
     * their flag is set.
     */
    private fun renderSectionAccount(uiModel: HomeMoreUiModel.Initial) {
        if (!uiModel.isLoggedIn) {
            return
        }
        if (uiModel.paymentMethodsEnabled) setItemView(R.id.more_payment_methods, PROFILE_PAYMENT_METHODS_CLICKED, HomeMoreUiEvent.PaymentMethods)
        if (uiModel.travellersEnabled) setItemView(R.id.more_travellers, PROFILE_TRAVELLERS_CLICKED, HomeMoreUiEvent.Travellers)
        if (uiModel.paymentMethodsEnabled) setItemView(R.id.more_payment_methods, PROFILE_PAYMENT_METHODS_CLICKED, HomeMoreUiEvent.PaymentMethods)
        if (uiModel.addressesEnabled) setItemView(R.id.more_addresses, PROFILE_ADDRESSES_CLICKED, HomeMoreUiEvent.Addresses)
        val email = uiModel.userInfo?.email ?: ""
        // The password event carries the user's email, or "" when there is no user info.
        setItemView(R.id.more_change_password, SETTINGS_CHANGE_PASSWORD_CLICKED, HomeMoreUiEvent.Password(email))
        // No presenter event here. The dialog's confirm button sends Logout.
        setItemView(R.id.more_logout, SETTINGS_LOGOUT_CLICKED) { logoutDialog.show() }
    }

    private fun renderSectionSettings(uiModel: HomeMoreUiModel.Initial) {
        // Notifications depends on its flag, while share and rate are always shown.
        if (uiModel.notificationsEnabled) setItemView(R.id.more_notifications, PROFILE_NOTIFICATIONS_CLICKED, HomeMoreUiEvent.Notifications)
        setItemView(R.id.more_share, SETTINGS_SHARE_CLICKED, HomeMoreUiEvent.Share)
        setItemView(R.id.more_rate, SETTINGS_RATE_CLICKED, HomeMoreUiEvent.Rate)
    }

    private fun renderSectionSupport(uiModel: HomeMoreUiModel.Initial) {
        setItemView(R.id.more_faq, SETTINGS_FAQ_CLICKED, HomeMoreUiEvent.FAQ)
        setItemView(R.id.more_support, SETTINGS_SUPPORT_CLICKED, HomeMoreUiEvent.Support)
        // Chat is shown only when supportChatEnabled is set. FAQ and support always appear.
        if (uiModel.supportChatEnabled) setItemView(R.id.more_chat, SETTINGS_CHAT_CLICKED, HomeMoreUiEvent.Chat)
    }

    private fun renderSectionLearn() {
        setItemView(R.id.more_about, SETTINGS_ABOUT_CLICKED, HomeMoreUiEvent.About)
        setItemView(R.id.more_privacy, SETTINGS_PRIVACY_POLICY_CLICKED, HomeMoreUiEvent.Privacy)
        setItemView(R.id.more_imprint, SETTINGS_IMPRINT_CLICKED, HomeMoreUiEvent.Imprint)
        setItemView(R.id.more_open_source_licenses, OPEN_SOURCE_LIBRARIES, HomeMoreUiEvent.OpenSourceLicenses)
    }

    private fun renderSectionDebug() {
    }

    /**
     * Replaces the keyword inside the footer sentence with a heart image. Example: "Made with
     * love" with keyword "love" gives start 10 and stop 14, and the heart covers exactly those
     * characters. The keyword must occur in the string, since indexOf returns -1 otherwise and the
     * span range would be invalid.
     */
    private fun renderSectionFooter() {
        val love = rootView.findViewById<TextView>(R.id.more_love)
        val version = rootView.findViewById<TextView>(R.id.more_version)

        val feature = R.string.profile_footer_made_with_love
        val string = getString(feature)
        val keyword = getString(R.string.profile_footer_made_with_love_keyword)
        val keywordStartIndex = string.indexOf(keyword)
        val keywordStopIndex = keywordStartIndex + keyword.length
        val span = SpannableString(string)
        val icon = ContextCompat.getDrawable(activity!!, R.drawable.ic_profile_heart)
                ?: throw IllegalStateException("Expected Nonnull drawable")
        // ImageSpan draws the drawable at its bounds, so they are set to the intrinsic size first.
        icon.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)
        span.setSpan(ImageSpan(icon, ImageSpan.ALIGN_BASELINE), keywordStartIndex, keywordStopIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        love.text = span

        // Produces "v. 2.9.1 (8511)".
        version.text = String.format("v. %s (%s)", "2.9.1", 8511)
    }

    /**
     * When disabled, the row is left untouched. On click, an existing sheet is shown with the
     * currency captured at render time. Otherwise the presenter is asked for the list, and its
     * CurrencyList answer creates and shows the sheet.
     */
    private fun renderCurrencyPicker(enabled: Boolean, model: CurrencyModel) {
        if (!enabled) return
        val view: TextView = setItemView(R.id.more_currency, CURRENCY_LIST_CLICKED) {
            changeCurrencyDialog?.run { showChangeCurrencyDialog(model) }
                ?: presenter.onUiEvent(HomeMoreUiEvent.GetCurrencyList)
        } as TextView
        // Example label: the currency_change text followed by " (EUR, €)".
        view.text = String.format("%s (%s, %s)", getString(R.string.currency_change), model.code, model.symbol)
    }

    /**
     * requireNotNull throws IllegalArgumentException if no sheet has been created yet. Each
     * selection is tracked with its currency code, then sent to the presenter as ChangeCurrency.
     */
    private fun showChangeCurrencyDialog(currentCurrency: CurrencyModel) = requireNotNull(changeCurrencyDialog).show(currentCurrency) {
        tracker.trackEvent(CURRENCY_SELECTED, mapOf("currency_code" to it.code))
        presenter.onUiEvent(HomeMoreUiEvent.ChangeCurrency(currency = it))
    }

    private fun createChangeCurrencyDialog(dataSource: List<CurrencyModel>) {
        // Each CurrencyList model replaces any earlier sheet with a new one built from the new
        // list.
        changeCurrencyDialog = ChangeCurrencyBottomSheet(this.context
                ?: throw IllegalArgumentException("Required value was null."), dataSource)
    }

    /**
     * Throws if the view is not created or the id is missing. Each call makes the item visible and
     * sets a new listener, replacing the old one, so repeated renders do not stack handlers. A
     * click runs tracking, then the presenter event, then the custom listener, skipping any that
     * are null.
     */
    private fun setItemView(@IdRes id: Int, trackingEvent: TrackingEvent? = null, event: HomeMoreUiEvent? = null, customListener: ((android.view.View) -> Unit)? = null): android.view.View {
        val itemView = view?.findViewById<android.view.View>(id) ?: throw IllegalArgumentException("Expected view is missing")
        itemView.visibility = VISIBLE
        itemView.setOnClickListener {
            trackingEvent?.run { tracker.trackEvent(this) }
            event?.run { presenter.onUiEvent(this) }
            customListener?.invoke(itemView)
        }
        return itemView
    }

    /**
     * Carries both the older app_package and app_uid extras and the
     * android.provider.extra.APP_PACKAGE key, so the system notification settings screen can find
     * this app by either convention.
     */
    private fun systemNotificationsIntent(): Intent = Intent().apply {
        action = "android.settings.APP_NOTIFICATION_SETTINGS"
        putExtra("app_package", activity!!.packageName)
        putExtra("app_uid", activity!!.applicationInfo.uid)
        putExtra("android.provider.extra.APP_PACKAGE", activity!!.packageName)
    }

    /**
     * mayLaunchUrl lets the browser prefetch the three links once the service is connected.
     */
    override fun onCustomTabsConnected() {
        customTagHelper.mayLaunchUrl(aboutUri)
        customTagHelper.mayLaunchUrl(imprintUri)
        customTagHelper.mayLaunchUrl(privacyUri)
    }

    override fun onCustomTabsDisconnected() {}

    /**
     * The tab gets the primary color toolbar and the page title. If the helper uses the fallback,
     * it starts a plain ACTION_VIEW intent for the uri from this fragment.
     */
    private fun launchWeb(uri: Uri) {
        val customTabsIntent = CustomTabsIntent.Builder()
                .setToolbarColor(ContextCompat.getColor(activity!!, R.color.a2b_primary))
                .setShowTitle(true)
                .build()
        CustomTabsActivityHelper.openCustomTab(activity!!, customTabsIntent, uri, object : CustomTabsActivityHelper.CustomTabFallback {
            override fun openUri(activity: Activity, uri: Uri) {
                this@HomeMoreView.startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
        })
    }

    private fun launchShare() {
        // The share body and the tracked app link are joined by a newline and sent as plain text
        // through a chooser titled profile_share.
        val message = String.format("%s\n%s", getString(R.string.profile_share_text_body), getString(R.string.url_tracked_app_link))
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, message)
        }
        startActivity(Intent.createChooser(intent, getString(R.string.profile_share)))
    }
}
