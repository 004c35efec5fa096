/*
 * Shows a trip document passed in through intent extras, either as a PNG drawn in place or as a
 * file handed to an external viewer. Each onStart attaches the presenter and sends an Open event
 * for the first document present, with the PNG ahead of the PDF. The presenter answers through
 * render with loading, file or error models, and through route to close or to open a file
 * externally. Events are sent only between onAttach in onStart and onDetach in onStop. When a PDF
 * extra exists alongside the displayed image, tapping the alternative label asks the presenter to
 * open the PDF.
 */
package fenrivik.feature.trip.documents.presentation

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider

import com.google.android.material.snackbar.Snackbar
import com.squareup.picasso.Picasso

import fenrivik.getApplicationComponent
import fenrivik.common.presentation.Presenter
import fenrivik.common.presentation.Route
import fenrivik.common.presentation.View
import fenrivik.extension.log.logError
import fenrivik.feature.trip.documents.R
import fenrivik.feature.trip.documents.di.DaggerTripDocumentsComponent
import fenrivik.feature.trip.documents.di.TripDocumentsModule
import fenrivik.model.DocumentModel
import fenrivik.tracking.Tracker
import fenrivik.tracking.TrackingView

import java.io.File

class TripDocumentsView : AppCompatActivity(), View<TripDocumentsUiModel> {

    val backButton by lazy { findViewById<android.view.View>(R.id.document_title_back) }
    val loadingContainer by lazy { findViewById<android.view.View>(R.id.document_loading_container) }
    val imageContainer by lazy { findViewById<android.view.View>(R.id.document_image_container) }
    val image by lazy { findViewById<ImageView>(R.id.document_image) }
    val alternative by lazy { findViewById<android.view.View>(R.id.document_alternative) }
    val alternativeLabel by lazy { findViewById<TextView>(R.id.document_alternative_text) }
    /**
     * Each extra becomes a DocumentModel tagged with its MIME type, or null when the extra is
     * absent.
     */
    val documentPng by lazy { intent.getStringExtra("document_url_png")?.let { DocumentModel("image/png",it) } }
    val documentPdf by lazy { intent.getStringExtra("document_url_pdf")?.let { DocumentModel("application/pdf",it) } }
    val picasso: Picasso by lazy { getApplicationComponent().picasso() }
    val tracker: Tracker by lazy { getApplicationComponent().tracker() }
    /**
     * Built lazily once per activity instance, so the same presenter is kept across stop and start
     * cycles.
     */
    val presenter: Presenter<TripDocumentsUiEvent, TripDocumentsUiModel>
        by lazy {
            DaggerTripDocumentsComponent.builder()
                    .applicationComponent(getApplicationComponent())
                    .tripDocumentsModule(TripDocumentsModule())
                    .build()
                    .presenter()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tracker.trackView(TrackingView.TICKET_DOCUMENT)
        setContentView(R.layout.view_trip_documents)
        backButton.setOnClickListener {
            presenter.onUiEvent(TripDocumentsUiEvent.Back)
        }
    }

    override fun onStart() {
        super.onStart()
        // Attaching before openDocument gives the presenter a view for the render and route calls
        // the Open event triggers.
        presenter.onAttach(this)
        openDocument()
    }


    /**
     * Runs on every onStart, so coming back to the activity requests the document again.
     */
    fun openDocument() {
        // With neither extra set the list is empty and first() throws NoSuchElementException.
        val urls = listOfNotNull(documentPng,documentPdf)
        presenter.onUiEvent(TripDocumentsUiEvent.Open(urls.first()))
    }

    override fun onStop() {
        presenter.onDetach()
        super.onStop()
    }

    override fun route(route: Route) {
        when (route) {
            is Route.NavigationBack -> finish()
            is Route.TripDocumentExternal -> {
                loadingContainer.visibility = android.view.View.GONE
                // The authority is derived from the package name, and the file has to lie under a
                // path the matching FileProvider exposes.
                val uri = FileProvider.getUriForFile(this, "$packageName.document.provider", File(route.filePath))
                val intent = Intent().apply {
                    // The read grant lets the receiving app open the content URI without needing
                    // file access of its own.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    action = Intent.ACTION_VIEW
                    setData(uri)
                }
                // A null result means no installed app handles this view intent, so the user is
                // offered the store search instead.
                if (intent.resolveActivity(packageManager) != null) {
                    startActivity(intent)
                } else {
                    showNoPDFViewerDialog()
                }
                // Without a PNG there is nothing left to show here
                if (documentPng == null) finish()
            }
            else -> {}
        }
    }

    fun showNoPDFViewerDialog() {
        AlertDialog
                .Builder(this)
                .setMessage(R.string.my_tickets_no_pdf_viewer)
                .setPositiveButton(R.string.general_open_play_store, { _, _ -> openPlayStorePDFViewerSearch() })
                .setNegativeButton(R.string.general_close, { dialog, _ -> dialog.dismiss() })
                .show()
    }

    fun openPlayStorePDFViewerSearch() {
        try {
            // Any exception thrown while starting the store search is logged rather than allowed
            // to crash the activity.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=pdf&c=apps")))
        } catch (e: Exception) {
            logError("Error opening Play Store", e)
        }
    }

    override fun render(model: TripDocumentsUiModel) {
        when (model) {
            is TripDocumentsUiModel.File -> displayFile(model.filePath)
            is TripDocumentsUiModel.Loading -> loadingContainer.visibility = android.view.View.VISIBLE
            is TripDocumentsUiModel.Error -> {
                loadingContainer.visibility = android.view.View.GONE
                // A connected network points to some other failure and gets the default message,
                // while no connection gets the network message.
                val message = when (isNetworkAvailable()) {
                    true -> R.string.error_default_message
                    false -> R.string.error_network_issue
                }
                // The alternative view serves only as the anchor the Snackbar uses to find its
                // parent layout.
                Snackbar.make(alternative, message, Snackbar.LENGTH_SHORT).show()
            }
        }
    }

    @SuppressLint("MissingPermission")
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // A null active network counts as offline.
        return activeNetworkInfo?.isConnected ?: false
    }

    fun displayFile(filePath: String) {
        loadingContainer.visibility = android.view.View.GONE
        imageContainer.visibility = android.view.View.VISIBLE
        // The PDF link is shown only when a PDF extra was given, and tapping it leads the
        // presenter to route the PDF to an external viewer.
        if (documentPdf != null) {
            alternative.visibility = android.view.View.VISIBLE
            alternativeLabel.setOnClickListener {presenter.onUiEvent(TripDocumentsUiEvent.Open(documentPdf!!))}
        }
        picasso.load("file://$filePath").into(image)
    }

}
