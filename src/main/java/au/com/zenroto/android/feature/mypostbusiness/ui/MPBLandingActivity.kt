/*
 * Builds a business account's landing screen, which shows the bid as text, a QR code image, a list
 * of navigation rows and a pay-pass image. All setup happens in setUpContent, which reads the
 * navigation model. That model's bid and contactId must be non-null, or the QR step throws. Each
 * row sends its Page through a DispatchClickListener. The pay-pass image hands its clicks to
 * GPayPassClickListener, which reads the same model and calls showError when the request fails.
 */
package au.com.zenroto.android.feature.mypostbusiness.ui

import app.clicks.DispatchClickListener
import android.os.Bundle
import android.view.LayoutInflater

import au.com.zenroto.android.feature.accountdetails.ui.R
import au.com.zenroto.android.feature.accountdetails.ui.databinding.ActivityMpbLandingBinding
import au.com.zenroto.android.feature.base.helper.ui.IImageLoader
import au.com.zenroto.android.feature.base.ui.activity.KBaseActivity
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserLauncher
import au.com.zenroto.android.feature.base.ui.view.navigationitem.NavigationItemView
import au.com.zenroto.android.feature.mypostbusiness.data.MyPostBusinessManager

import coil.load

import javax.inject.Inject

class MPBLandingActivity : KBaseActivity() {

    companion object {
        val DEFAULT_POSITION = 0
    }

    @Inject
    lateinit var myPostBusinessManager: MyPostBusinessManager

    @Inject
    lateinit var imageLoader: IImageLoader

    @Inject
    lateinit var webBrowserLauncher: WebBrowserLauncher

    lateinit var binding: ActivityMpbLandingBinding
    @JvmField
    var mpbLandingActivityNavigationModel: MPBLandingActivityNavigationModel = MPBLandingActivityNavigationModel()
    /**
     * Rows are appended to the container in this list's order, so this order is the order shown on
     * screen.
     */
    val pages = listOf(
            Page.DASHBOARD,
            Page.ORDERS,
            Page.PICKUP,
            Page.TRANSACTIONS,
            Page.TRACK,
            Page.ADDRESS,
            Page.SENDSAVE,
            Page.PACKAGING,
            Page.SERVICES,
            Page.HELPSUPPORT
    )

    override val analyticsTrackRes: Int get() {
        return R.string.analytics_account_details_mpb
    }

    override fun setUpContent(savedInstanceState: Bundle?) {
        binding = ActivityMpbLandingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        mpbLandingActivityNavigationModel.title?.let {
            setTitle(it)
        }

        // Full brightness so the QR code scans reliably
        val layout = window.attributes
        layout.screenBrightness = 1F
        window.attributes = layout

        binding.tvMpbLandingBid.text = mpbLandingActivityNavigationModel.bid

        // The service call is never run here. Only its request URL is read, and the image loader
        // then fetches the QR image from that URL.
        val qrCodeUrl = myPostBusinessManager.organisationService.value.generateQrCode(
            mpbLandingActivityNavigationModel.bid!!,
            mpbLandingActivityNavigationModel.contactId!!,
            "png", 450
        ).request().url.toString()

        binding.ivMpbQrcode.load(qrCodeUrl)

        pages.forEach { page ->
            LayoutInflater.from(this).inflate(R.layout.list_item_mpb_landing_nav, binding.vMpbLandingNavContainer, false).run {
                val navigationItemView = findViewById<NavigationItemView>(R.id.mnipv_mpb_landing_nav_item)
                navigationItemView.setOnClickListener(DispatchClickListener(17, this@MPBLandingActivity, page))
                navigationItemView.setTitle(getString(page.trackRes))
                // The tag holds the same resolved string as the row's visible title.
                navigationItemView.tag = getString(page.trackRes)
                binding.vMpbLandingNavContainer.addView(this)
            }
        }

        binding.ivMpbLandingGpayPassClickableImage.setOnClickListener(GPayPassClickListener(this))
    }

    /**
     * Tells the user that the Google Pay pass could not be fetched.
     */
    internal fun showError() {
        showErrorLeprechaun(R.string.error_whoops_something_went_wrong)
    }

}
