/*
 * Shows the booking's terms and conditions as one text whose link phrases open URLs in a custom
 * tab. onCreate checks the session, builds the presenter through Dagger and attaches it, and the
 * presenter then calls render with a Ready model. Taps on the back button go to the presenter as
 * an event and come back through route. Each condition becomes a span string with its link keys
 * made clickable, and the conditions are joined with blank lines.
 */
package fenrivik.feature.booking.conditions.presentation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import fenrivik.common.presentation.Route
import fenrivik.common.presentation.View
import fenrivik.customtabs.CustomTabsActivityHelper
import fenrivik.extension.log.logErrorWithReport
import fenrivik.extension.log.logToRemote
import fenrivik.feature.booking.conditions.R
import fenrivik.feature.booking.conditions.di.BookingTermsConditionsModule
import fenrivik.feature.booking.conditions.di.DaggerBookingTermsConditionsComponent
import fenrivik.getApplicationComponent
import fenrivik.model.ConditionModel
import fenrivik.tracking.TrackingView

class BookingTermsConditionsView : AppCompatActivity(), View<BookingTermsConditionsUiModel> {

  private val tracker by lazy { getApplicationComponent().tracker() }
  private val sessionState by lazy { getApplicationComponent().sessionState() }
  private val presenter by lazy {
    DaggerBookingTermsConditionsComponent.builder()
      .applicationComponent(getApplicationComponent())
      .bookingTermsConditionsModule(BookingTermsConditionsModule())
      .build().presenter()
  }

  /**
   * Set only after attach, so onDestroy skips detaching when the invalid-session path returned
   * early.
   */
  private var isPresenterAttached = false

  private val toolbarBackButton by lazy { findViewById<android.view.View>(R.id.booking_terms_label_back) }
  private val labelContent by lazy { findViewById<TextView>(R.id.booking_terms_label_content) }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Leaves for the splash before the layout is set or the lazy presenter is built.
    if (!sessionState.isValid()) {
      route(Route.StartupSplash)
      return
    }
    setContentView(R.layout.view_booking_terms_and_conditions)
    // Must follow setContentView, because onAttach renders at once and renderView looks up
    // labelContent.
    presenter.onAttach(this)
    isPresenterAttached = true
    tracker.trackView(TrackingView.TERMS_CONDITIONS)

    toolbarBackButton.setOnClickListener {
      presenter.onUiEvent(BookingTermsConditionsUiEvent.Back)
    }
    // Without this movement method the ClickableSpans would not react to taps.
    labelContent.movementMethod = LinkMovementMethod.getInstance()
  }

  override fun onDestroy() {
    if (isPresenterAttached) {
      presenter.onDetach()
    }
    super.onDestroy()
  }

  override fun render(model: BookingTermsConditionsUiModel) {
    when (model) {
      is BookingTermsConditionsUiModel.Ready -> renderView(model)
    }
  }

  /**
   * Conditions A and B give "A\n\nB\n\n", keeping the trailing separator; SpannedString copies the
   * text with its spans.
   */
  private fun renderView(uiModel: BookingTermsConditionsUiModel.Ready) {
    val textSpannable = uiModel.conditionModels
        .fold(SpannableStringBuilder()) { spannableString, conditionModel ->
          spannableString.append(createConditionsWithLinks(conditionModel))
              .append("\n\n")
        }
    labelContent.text = SpannedString(textSpannable)
  }


  /**
   * Marks only the first case-insensitive match of each link key as clickable, opening that
   * entry's URL.
   */
  private fun createConditionsWithLinks(model: ConditionModel): SpannableString {
    val spannableString = SpannableString(model.conditionsText)
    model.links.entries.forEach { (key, value) ->
      val startIndex = model.conditionsText.indexOf(key, startIndex = 0, ignoreCase = true)
      // A missing key gives -1, so a 5-letter key yields endIndex 4 and falls to the error path
      // below.
      val endIndex = startIndex + key.length

      val clickableSpan = object : ClickableSpan() {
        override fun onClick(textView: android.view.View) {
          handleUrlClick(value)
        }
      }

      if (startIndex >= 0 && endIndex <= model.conditionsText.length) {
        spannableString.setSpan(clickableSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
      } else {
        // Should not happen
        logToRemote(model.toString())
        // The condition is still shown, only without this link.
        val error = BrokenTermsAndConditionsError(key, model)
        logErrorWithReport(error)
      }
    }
    return spannableString
  }

  /**
   * Custom tab uses the app's primary colour and shows the page title; the fallback handed to the
   * helper opens a plain ACTION_VIEW intent from this activity.
   */
  private fun handleUrlClick(url: String) {
    val uri = Uri.parse(url)
    val intent = CustomTabsIntent.Builder()
        .setToolbarColor(ContextCompat.getColor(this, R.color.a2b_primary))
        .setShowTitle(true)
        .build()
    CustomTabsActivityHelper.openCustomTab(this,
        intent,
        uri,
        object : CustomTabsActivityHelper.CustomTabFallback {
          override fun openUri(activity: Activity, uri: Uri) {
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
          }
        }
    )
  }

  /**
   * The splash route starts the intent built from the package name and finishes this screen; other
   * routes are ignored.
   */
  override fun route(route: Route) {
    when (route) {
      is Route.NavigationBack -> finish()
      is Route.StartupSplash -> {
        startActivity(route.toIntent(packageName))
        finish()
      }
      else -> {}
    }
  }

}
