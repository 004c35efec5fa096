/*
 * Shows the open-source licenses screen as an activity that also serves as the presenter's view.
 * onCreate inflates the layout, wires list clicks and the back button to presenter events, and
 * adds dividers to the list. It then attaches itself and sends Load. The presenter answers through
 * render, which hands the libraries to the adapter, and through route, which opens a URL with an
 * ACTION_VIEW intent or finishes the activity.
 */
package fenrivik.feature.open.source.presentation

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import fenrivik.getApplicationComponent
import fenrivik.common.presentation.Presenter
import fenrivik.common.presentation.Route
import fenrivik.common.presentation.Route.ExternalUrl
import fenrivik.common.presentation.Route.NavigationBack
import fenrivik.common.presentation.View
import fenrivik.feature.open.source.R
import fenrivik.feature.open.source.di.DaggerOpenSourceLicensesComponent
import fenrivik.feature.open.source.presentation.OpenSourceLicensesUiEvent.Back
import fenrivik.feature.open.source.presentation.OpenSourceLicensesUiEvent.LibraryLicenseClicked
import fenrivik.feature.open.source.presentation.OpenSourceLicensesUiEvent.LibraryNameClicked
import fenrivik.feature.open.source.presentation.OpenSourceLicensesUiEvent.Load
import fenrivik.feature.open.source.presentation.adapter.OpenSourceLicensesAdapter

class OpenSourceLicensesView
    : AppCompatActivity(), View<OpenSourceLicensesUiModel> {

    // Assigned in onCreate before Load is sent, so render never sees it uninitialized.
    lateinit var adapter: OpenSourceLicensesAdapter

    val licensesList: RecyclerView by lazy {
        findViewById<RecyclerView>(R.id.open_source_licenses_list)
    }

    val backButton: android.view.View by lazy {
        findViewById<android.view.View>(R.id.open_source_library_back)
    }

    // Built on first access, which is the onAttach call in onCreate; the component needs the
    // application component from getApplicationComponent.
    val presenter: Presenter<OpenSourceLicensesUiEvent, OpenSourceLicensesUiModel> by lazy {
        DaggerOpenSourceLicensesComponent.builder()
            .applicationComponent(getApplicationComponent())
            .build()
            .presenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before the lazy findViewById properties are first read; otherwise they would
        // find no views.
        setContentView(R.layout.view_open_source_licenses)

        adapter = OpenSourceLicensesAdapter(
            libraryNameClickListener = { library ->
                presenter.onUiEvent(LibraryNameClicked(library))
            },
            licenseClickListener = { library ->
                presenter.onUiEvent(LibraryLicenseClicked(library))
            }
        )

        backButton.setOnClickListener {
            presenter.onUiEvent(Back)
        }

        licensesList.adapter = adapter

        val dividerItemDecoration = DividerItemDecoration(
            this,
            (licensesList.layoutManager as LinearLayoutManager).orientation
        ).apply {
            setDrawable(getDrawable(R.drawable.divider_horizontal)!!)
        }

        licensesList.addItemDecoration(dividerItemDecoration)

        // Attaching before Load matters because the presenter renders through its view, and it
        // would drop the list if no view were attached yet.
        presenter.onAttach(this)
        presenter.onUiEvent(Load)
    }

    override fun onDestroy() {
        // Detach comes before super.onDestroy, so routes or renders triggered afterwards no longer
        // reach the finishing activity.
        presenter.onDetach()
        super.onDestroy()
    }

    override fun render(model: OpenSourceLicensesUiModel) {
        when (model) {
            is OpenSourceLicensesUiModel.Libraries -> adapter.updateItemList(model.libraries)
        }
    }

    override fun route(route: Route) {
        // The else branch ignores routes this screen does not handle.
        when (route) {
            is ExternalUrl -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(route.externalUrl)))
            is NavigationBack -> finish()
            else -> {}
        }
    }
}
