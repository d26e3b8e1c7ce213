/*
 * Shows a landing screen for the account given by the navigation model's bid, with a QR code
 * image, a list of pages that open in an in-app web browser, and a button that fetches a Google
 * Pay pass link. doOnCreate wires everything in order: it sets the binding and content view first,
 * then the title and window brightness, then the QR image, the page rows and the pass button. The
 * bid and contactId from the navigation model feed both the QR request and the pass request.
 */
package au.com.zenroto.android.feature.mypostbusiness

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.accountdetails.databinding.ActivityMpbLandingBinding
import au.com.zenroto.android.feature.accountdetails.databinding.ActivityMpbLandingItemBinding
import au.com.zenroto.android.feature.accountdetails.service.MyPostBusinessManager
import au.com.zenroto.android.feature.base.activity.KBaseActivity
import au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserLauncher
import au.com.zenroto.android.feature.base.helper.ui.IImageLoader
import au.com.zenroto.android.feature.base.navigationview.NavigationItemView
import coil.load
import javax.inject.Inject
import kotlin.jvm.JvmField

class MPBLandingActivity : KBaseActivity() {

    /**
     * Analytics label for this screen; openWebBrowser also reuses it as the cancel option text.
     */
    override val analyticsTrackRes = R.string.analytics_account_details_mpb

    @Inject lateinit var myPostBusinessManager: MyPostBusinessManager
    @Inject lateinit var webBrowserLauncher: WebBrowserLauncher
    /**
     * Filled in by whatever starts this activity. With the empty default, title, bid and contactId
     * are all null.
     */
    @JvmField var mpbLandingActivityNavigationModel = MPBLandingActivityNavigationModel()

    @Inject lateinit var imageLoader: IImageLoader

    lateinit var binding: ActivityMpbLandingBinding

    /**
     * The rows appear on screen in this order. A Page left out of this list gets no row, even
     * though its click branch exists below.
     */
    private val pages = listOf(
            Page.DASHBOARD,
            Page.ORDERS,
            Page.PICKUP,
            Page.TRANSACTIONS,
            Page.TRACK,
            Page.ADDRESS,
            Page.SENDSAVE,
            Page.PACKAGING,
            Page.SERVICES,
            Page.HELPSUPPORT)

    override fun doOnCreate(savedInstanceState: Bundle?) {
        // Inflated without a parent; setContentView attaches the root, so every binding view is
        // usable after the next line.
        binding = ActivityMpbLandingBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)

        // A null title leaves the activity's existing title unchanged.
        mpbLandingActivityNavigationModel.title?.let { title = it }

        // Raises only this window's brightness to the maximum of the 0 to 1 range. The attributes
        // object is assigned back so that the window applies the change.
        window.apply {
            val layoutParams = attributes
            layoutParams.screenBrightness = 1.0f
            attributes = layoutParams
        }

        // A null bid leaves this text empty.
        binding.apbcn.text = mpbLandingActivityNavigationModel.bid

        // The returned object is a request description, not a result. It is never executed here;
        // the next line only reads its URL.
        val qrCodeUrl = myPostBusinessManager.myPostBusinessService.generateQrCode(
                bid = mpbLandingActivityNavigationModel.bid,
                contactId = mpbLandingActivityNavigationModel.contactId,
                fileType = "png",
                size = 450
        )

        // Coil fetches and shows the PNG itself from the built URL string.
        binding.qrCode.load(qrCodeUrl.request().url().toString())

        // Each page inflates a fresh row into itemList without attaching it, sets it up, then
        // appends it. Ten pages give ten rows.
        pages.forEach { page ->
            val pageItem = ActivityMpbLandingItemBinding.inflate(LayoutInflater.from(this), binding.itemList, false).root
            val pageItemView = pageItem.findViewById<NavigationItemView>(R.id.item)

            pageItemView.apply {
                // The tag is the integer id of a string resource, not the string itself.
                tag = page.idRes
                setOnClickListener {
                    // Each Page maps to one title resource, endpoint key and URL suffix. The title
                    // resource also becomes the analytics track value in openWebBrowser.
                    when (page) {
                        Page.DASHBOARD -> openWebBrowser(
                                titleRes = R.string.account_details_mpb_dashboard_title,
                                endpointKey = WEB_BROWSER_ENDPOINT_DASHBOARD,
                                endpointSuffix = WEB_BROWSER_SUFFIX_DASHBOARD)
                        Page.ORDERS -> openWebBrowser(
                                titleRes = R.string.account_details_mpb_orders_title,
                                endpointKey = WEB_BROWSER_ENDPOINT_ORDERS,
                                endpointSuffix = WEB_BROWSER_SUFFIX_ORDERS)
                        Page.PICKUP -> openWebBrowser(
                                titleRes = R.string.account_details_mpb_pickup_title,
                                endpointKey = WEB_BROWSER_ENDPOINT_PICKUP,
                                endpointSuffix = WEB_BROWSER_SUFFIX_PICKUP)
                        Page.TRANSACTIONS -> openWebBrowser(
                                titleRes = R.string.account_details_mpb_transactions_title,
                                endpointKey = WEB_BROWSER_ENDPOINT_TRANSACTIONS,
                                endpointSuffix = WEB_BROWSER_SUFFIX_TRANSACTIONS)
                        Page.TRACK -> openWebBrowser(
                                titleRes = R.string.account_details_mpb_track_title,
                                endpointKey = WEB_BROWSER_ENDPOINT_TRACK,
                                endpointSuffix = WEB_BROWSER_SUFFIX_TRACK)
                        Page.ADDRESS -> openWebBrowser(
                                titleRes = R.string.account_details_mpb_address_book_title,
                                endpointKey = WEB_BROWSER_ENDPOINT_ADDRESS_BOOK,
                                endpointSuffix = WEB_BROWSER_SUFFIX_ADDRESS_BOOK)
                        Page.SENDSAVE -> openWebBrowser(
                                titleRes = R.string.account_details_mpb_send_save_title,
                                endpointKey = WEB_BROWSER_ENDPOINT_SEND_AND_SAVE,
                                endpointSuffix = WEB_BROWSER_SUFFIX_SEND_AND_SAVE)
                        Page.PACKAGING -> openWebBrowser(
                                titleRes = R.string.account_details_mpb_packaging_title,
                                endpointKey = WEB_BROWSER_ENDPOINT_PACKAGING,
                                endpointSuffix = WEB_BROWSER_SUFFIX_PACKAGING)
                        Page.SERVICES -> openWebBrowser(
                                titleRes = R.string.account_details_mpb_services_title,
                                endpointKey = WEB_BROWSER_ENDPOINT_SERVICES,
                                endpointSuffix = WEB_BROWSER_SUFFIX_SERVICES)
                        Page.HELPSUPPORT -> openWebBrowser(
                                titleRes = R.string.account_details_mpb_help_title,
                                endpointKey = WEB_BROWSER_ENDPOINT_HELP,
                                endpointSuffix = WEB_BROWSER_SUFFIX_HELP)
                    }
                }
                // The row text comes from the same title resource the browser screen later uses.
                setTitle(getString(page.titleRes))
            }
            binding.itemList.addView(pageItem)
        }

        // Each click sends a new pass request; nothing is cached between clicks.
        binding.addToGPay.setOnClickListener {
            autoDisposeSingle(
                    this,
                    myPostBusinessManager.myPostBusinessService.getGPayPassUrl(
                            mpbLandingActivityNavigationModel.bid,
                            mpbLandingActivityNavigationModel.contactId
                    ).d(defaultOptions()))
                .subscribe(
                    { response ->
                        trackAction(R.string.analytics_button, R.string.analytics_account_details_mpb_add_to_gpay)
                        // The returned link opens through a generic view intent, so the system
                        // picks the app that handles it. Tracking happens only on success.
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(response.data.google_pay_pass_url)))
                    },
                    { handleServiceError() }
            )
        }
    }

    /**
     * Builds a browser configuration for an authenticated endpoint with a cancel menu and a custom
     * user agent, then launches it from this activity. For example, DASHBOARD passes its title
     * resource as the screen title and the track value, with the dashboard endpoint key and
     * suffix.
     */
    fun openWebBrowser(titleRes: Int, endpointKey: String, endpointSuffix: String?) = webBrowserLauncher.WebBrowserConfig()
        .apply {
            this.endpointName = endpointKey
            urlSuffix = endpointSuffix
            track = titleRes
            useCancelMenu = true
            isAuthenticated = true
            setUserAgent = true
            cancelOption = getString(R.string.analytics_account_details_mpb)
            title = getString(titleRes)
        }
        .launch(this)

    /**
     * Each entry holds a drawable, a row title and a row tag, all as resource ids.
     */
    private enum class Page(@DrawableRes val dr: Int, @StringRes val titleRes: Int, @StringRes val idRes: Int) {
        DASHBOARD(R.drawable.ic_account_details_mpb_dashboard, R.string.account_details_mpb_dashboard_title, R.string.account_details_mpb_dashboard_id),
        ORDERS(R.drawable.ic_account_details_mpb_orders, R.string.account_details_mpb_orders_title, R.string.account_details_mpb_orders_id),
        PICKUP(R.drawable.ic_account_details_mpb_pickup, R.string.account_details_mpb_pickup_title, R.string.account_details_mpb_pickup_id),
        TRANSACTIONS(R.drawable.ic_account_details_mpb_transaction, R.string.account_details_mpb_transactions_title, R.string.account_details_mpb_transactions_id),
        TRACK(R.drawable.ic_account_details_mpb_track, R.string.account_details_mpb_track_title, R.string.account_details_mpb_track_id),
        ADDRESS(R.drawable.ic_account_details_mpb_address, R.string.account_details_mpb_address_book_title, R.string.account_details_mpb_address_book_id),
        SENDSAVE(R.drawable.ic_account_details_mpb_send_save, R.string.account_details_mpb_send_save_title, R.string.account_details_mpb_send_save_id),
        PACKAGING(R.drawable.ic_account_details_mpb_packaging, R.string.account_details_mpb_packaging_title, R.string.account_details_mpb_packaging_id),
        SERVICES(R.drawable.ic_account_details_mpb_other, R.string.account_details_mpb_services_title, R.string.account_details_mpb_services_id),
        HELPSUPPORT(R.drawable.ic_account_details_mpb_help, R.string.account_details_mpb_help_title, R.string.account_details_mpb_help_id)
    }

}
