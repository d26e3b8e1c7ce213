/*
 * Shows a bill payment page in a WebView by posting the query part of the URL argument to that
 * URL's base address. The web view client sends the user back to the pay-bill main screen when the
 * page links to a new-transaction address. It also hides the progress bar when a page finishes.
 * The chrome client turns page alerts into app dialogs. Analytics calls report under this screen's
 * resource combined with the tracking resource the caller passed in the arguments.
 */
package au.com.zenroto.android.feature.billpayment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.navigation.fragment.findNavController
import androidx.navigation.navArgs
import androidx.webkit.WebViewClientCompat
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.analytics.AnalyticsUtil
import au.com.zenroto.android.feature.base.activity.KBaseFragment
import au.com.zenroto.android.feature.base.dialog.CustomDialogBuilder
import au.com.zenroto.android.feature.base.env.sharedprefs.AppSettingsEnum
import au.com.zenroto.android.feature.billpayment.databinding.FragmentMakePaymentBinding

class MakePaymentFragment : KBaseFragment() {

    override val analyticsTrackRes: Int get() = makePaymentRes

    private var binding: FragmentMakePaymentBinding by bindingLifecycle()
    private val args by navArgs<MakePaymentFragmentArgs>()
    /**
     * Getters run at call time, so reading makePaymentRes here works even though it is declared
     * below.
     */
    override val integratedTrackRes: IntArray get() = intArrayOf(makePaymentRes, this.args.trackRes)

    private val makePaymentRes = R.string.analytics_pay_bill_make_payment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is not called and the cancel item never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.cancel_menu, menu)
        setDisplayHomeAsUpEnabled(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.fragment_make_payment, container, false).also {
            binding = FragmentMakePaymentBinding.bind(it)
        }.root

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when {
        item.itemId == R.id.menuCancel -> {
            // Cancel leaves the payment page by going up one level in the navigation graph and
            // consumes the click.
            findNavController().navigateUp()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no URL argument, nothing is set up or loaded.
        args.url?.let { url ->
            // The part after the query separator is sent as the POST body
            val urlParts = url.split("?")
            // For example "base?id=7&amt=10" gives postUrl "base" and data "id=7&amt=10", and a
            // URL without "?" posts an empty body.
            val postUrl = urlParts[0]
            val data = if (urlParts.size > 1) urlParts[1] else ""

            val webSettings: WebSettings = binding.webViewMakePayment.settings

            val webViewClient = PaymentWebViewClient()

            // Both clients are attached before postUrl, so the first page load already goes
            // through the redirect check and the progress handling.
            binding.webViewMakePayment.webViewClient = webViewClient

            binding.webViewMakePayment.webChromeClient = object : WebChromeClient() {
                // Returning true tells the WebView that the app shows the alert itself. The page
                // waits until result.confirm() runs from the OK button, and the dialog is set
                // non-cancelable so it is closed through that button.
                override fun onJsAlert(
                    view: WebView,
                    url: String,
                    message: String,
                    result: JsResult
                ): Boolean {
                    CustomDialogBuilder(requireContext()).apply {
                        // The title is the value stored under POSTBILLPAY_URL in the app settings,
                        // not text from the page.
                        title(apiPrefs.get(AppSettingsEnum.POSTBILLPAY_URL))
                        message(message)
                        positiveButtonResColored(R.string.button_ok, R.color.AP_Color_Red) {
                            result.confirm()
                        }
                        cancelable(false)
                    }.show()
                    return true
                }
            }

            webSettings.apply {
                // Overview mode combined with a wide viewport fits the page's width to the screen.
                javaScriptEnabled = true
                loadWithOverviewMode = true
                useWideViewPort = true
                domStorageEnabled = true
            }
            // The body is the UTF-8 bytes of the query text, sent without further encoding.
            binding.webViewMakePayment.postUrl(postUrl, data.toByteArray())
        }
    }

    inner class PaymentWebViewClient : WebViewClientCompat() {
        override fun shouldOverrideUrlLoading(
            view: WebView,
            webResourceRequest: WebResourceRequest
        ): Boolean {
            val requestString = webResourceRequest.url.toString()
            // This is a substring match, so any URL containing the new-transaction text causes a
            // return to the main screen. Returning true stops the WebView from loading that URL,
            // and false lets it load normally.
            return if (requestString.contains(getString(R.string.paybill_url_new_transaction))) {
                findNavController().navigate(MakePaymentFragmentDirections.backToPayBillMain())
                true
            } else {
                false
            }
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // Runs after every finished page, so the bar stays hidden once the first page has
            // loaded.
            binding.progressBar.visibility = View.GONE
        }
    }

    override fun trackAction(vararg actionResId: Int) {
        analyticsManager.trackAction(
            AnalyticsUtil.getTrackName(requireContext(), *integratedTrackRes),
            *actionResId
        )
    }

    override fun trackState() {
        // The no-argument form reports sourceTrack together with both tracking resources.
        analyticsManager.trackState(sourceTrack, *integratedTrackRes)
    }

    override fun trackState(vararg stateResId: Int) {
        analyticsManager.trackState(
            AnalyticsUtil.getTrackName(requireContext(), *integratedTrackRes),
            *stateResId
        )
    }
}
