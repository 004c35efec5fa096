/*
 * Activity screen for a list of URLs, an input for adding one, a staging switch, a
 * save-and-restart action, a crash button and a link to the design screen. Each user action
 * becomes a DebugScreenUiEvent passed to the presenter. The presenter answers through render with
 * a DebugScreenUiModel and through route with a Route. It is attached in onStart and detached in
 * onStop, so these callbacks are expected only while the screen is visible and after onCreate has
 * set up the views and adapter.
 */
package fenrivik.feature.debugscreen.presentation

import android.os.Bundle
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputLayout

import fenrivik.getApplicationComponent
import fenrivik.common.presentation.Presenter
import fenrivik.common.presentation.Route
import fenrivik.common.presentation.View
import fenrivik.components.A2BListItemWithSwitch
import fenrivik.feature.debugscreen.R
import fenrivik.feature.debugscreen.di.DaggerDebugScreenComponent
import fenrivik.feature.debugscreen.di.DebugScreenModule

import kotlin.system.exitProcess

class DebugScreenView : AppCompatActivity(), View<DebugScreenUiModel> {

  /**
   * Views are looked up lazily on first access, so they must not be touched before setContentView
   * in onCreate, or the lookup finds nothing and the non-null property fails.
   */
  val recyclerViewUrls: RecyclerView by lazy { findViewById<RecyclerView>(R.id.debug_screen_recyclerview_urls) }
  val textInputLayoutUrl: TextInputLayout by lazy { findViewById<TextInputLayout>(R.id.debug_screen_textinputlayout_url) }
  val buttonAddUrl: Button by lazy { findViewById<Button>(R.id.debug_screen_button_add_url) }
  val switchStagingState: A2BListItemWithSwitch by lazy { findViewById<A2BListItemWithSwitch>(R.id.debug_screen_switch_staging_state) }
  val textViewSaveAndRestart: TextView by lazy { findViewById<TextView>(R.id.debug_screen_textview_save) }
  val crashAppButton: android.view.View by lazy { findViewById<android.view.View>(R.id.debug_screen_crash_app) }
  val openDesignButton: android.view.View by lazy { findViewById<android.view.View>(R.id.debug_screen_open_design) }
  /**
   * Built once per activity instance on first use, from a Dagger component wired to the
   * application component.
   */
  val presenter: Presenter<DebugScreenUiEvent, DebugScreenUiModel> by lazy {
    DaggerDebugScreenComponent.builder()
        .applicationComponent(this.getApplicationComponent())
        .debugScreenModule(DebugScreenModule())
        .build()
        .presenter()
  }
  private lateinit var adapter: UrlAdapter

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setContentView(R.layout.layout_debug_screen)

    // A tapped row sends only its url to the presenter, not its active flag.
    adapter = UrlAdapter { presenter.onUiEvent(DebugScreenUiEvent.SelectUrl(it.url)) }
    recyclerViewUrls.adapter = adapter
    recyclerViewUrls.layoutManager = LinearLayoutManager(this)

    // The field text is read when the button is clicked, not when the listener is set.
    buttonAddUrl.setOnClickListener { presenter.onUiEvent(DebugScreenUiEvent.AddUrl(textInputLayoutUrl.editText?.text.toString())) }
    textViewSaveAndRestart.setOnClickListener { presenter.onUiEvent(DebugScreenUiEvent.SaveAndRestart) }

    switchStagingState.title = getString(R.string.debug_staging_config_label)
    switchStagingState.subtitle = null
    switchStagingState.listener = { isSwitchEnabled -> presenter.onUiEvent(DebugScreenUiEvent.SwitchStagingState(isSwitchEnabled)) }

    crashAppButton.setOnClickListener(CrashAppClickListener)
    openDesignButton.setOnClickListener { route(Route.DesignScreen) }
  }

  override fun onStart() {
    super.onStart()
    // Pairs with onDetach in onStop, so the presenter only holds this view between start and stop.
    presenter.onAttach(this)
  }

  override fun onStop() {
    super.onStop()
    presenter.onDetach()
  }

  /**
   * Depends on adapter having been assigned in onCreate, which always runs before onStart attaches
   * the presenter.
   */
  override fun render(model: DebugScreenUiModel) {
    when (model) {
      is DebugScreenUiModel.Result -> {
        adapter.updateItemList(model.list)
        switchStagingState.isChecked = model.stagingEnabled
      }
    }
  }

  override fun route(route: Route) {
    when (route) {
      Route.StartupSplash -> {
        // Launch the splash screen, then terminate the current process
        startActivity(route.toIntent(packageName))
        exitProcess(0)
      }
      Route.DesignScreen -> startActivity(route.toIntent(packageName))
      else -> {}
    }
  }
}
