/*
 * Activity showing one campaign from string extras in its intent: a toolbar title, a content
 * title, a description and an optional header image URL. onCreate inflates view_campaign, wires
 * the close icon to finish the activity, then calls renderView to fill the views. Picasso comes
 * from the application component.
 */
package fenrivik.feature.campaign

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.squareup.picasso.Picasso

import fenrivik.R
import fenrivik.getApplicationComponent

class CampaignView : AppCompatActivity() {

    /**
     * Each lazy view lookup caches its first result, so these fields must only be read after
     * setContentView in onCreate.
     */
    val imageToolbarClose: ImageView by lazy {
        findViewById<ImageView>(R.id.campaign_toolbar_image_close)
    }
    val labelToolbarTitle: TextView by lazy {
        findViewById<TextView>(R.id.campaign_toolbar_label_title)
    }
    val imageCampaignHeader: ImageView by lazy {
        findViewById<ImageView>(R.id.campaign_image_header)
    }
    val labelCampaignTitle: TextView by lazy {
        findViewById<TextView>(R.id.campaign_label_title)
    }
    val labelCampaignDescription: TextView by lazy {
        findViewById<TextView>(R.id.campaign_label_description)
    }
    val picasso: Picasso by lazy {
        getApplicationComponent(this).picasso()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.view_campaign)

        // Closing only finishes this activity and returns to the previous screen.
        imageToolbarClose.setOnClickListener {
            finish()
        }

        renderView()
    }

    /**
     * A missing text extra gives null, so that label is left empty.
     */
    fun renderView() {
        labelToolbarTitle.text = intent.getStringExtra("campaignTitle")
        labelCampaignTitle.text = intent.getStringExtra("campaignContentTitle")
        labelCampaignDescription.text = intent.getStringExtra("campaignContentDescription")

        val imageUrl = intent.getStringExtra("campaignContentImageUrl")
        // The header is made visible only for a non-empty URL; otherwise it keeps the visibility
        // set in the layout.
        if (!imageUrl.isNullOrEmpty()) {
            imageCampaignHeader.visibility = View.VISIBLE
            picasso.load(imageUrl).into(imageCampaignHeader)
        }
    }

}
