/*
 * Shows a bill payment page in a WebView and hands control back to the app once that page
 * redirects to a completion address. onViewCreated posts the navigation argument's url to the
 * WebView with JavaScript and DOM storage turned on. JavaScript alerts appear as an in-app dialog
 * that confirms the alert when OK is pressed. The inner client hides the progress layout whenever
 * a page finishes and opens the result screen on a matching redirect. The close menu item pops the
 * back stack.
 */
package au.com.zenroto.android.feature.paybill.ui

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
import android.webkit.WebView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.webkit.WebViewClientCompat
import au.com.zenroto.android.feature.base.env.data.sharedprefs.AppSettingsEnum
import au.com.zenroto.android.feature.base.ui.activity.KBaseFragment
import au.com.zenroto.android.feature.base.ui.dialog.CustomDialogBuilder
import au.com.zenroto.android.feature.paybill.ui.databinding.FragmentMakePaymentBinding

class MakePaymentFragment : KBaseFragment() {

    override val analyticsTrackRes: Int = R.string.analytics_paybill_make_payment

    override val integratedTrackRes: IntArray
        get() = intArrayOf(analyticsTrackRes, navArgs.track)

    /**
     * Set in onCreateView, which runs before onViewCreated and the WebView callbacks that read it.
     */
    private var binding: FragmentMakePaymentBinding by bindingLifecycle()
    private val navArgs by navArgs<MakePaymentFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is never called and the close item does not appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_close, menu)
        // The close item takes the place of the up arrow in the toolbar.
        setDisplayHomeAsUpEnabled(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMakePaymentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId){
            R.id.menu_close ->{
                findNavController().popBackStack()
                true
            } else -> super.onOptionsItemSelected(item)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The query part of the argument url is posted as the request body
        val url = navArgs.url
        val tokens = url.split("?")

        val webviewUrl = tokens[0]
        // A url without "?" is still sent as a POST, with an empty body.
        val postData = if(tokens.size > 1) tokens[1] else ""

        val settings = binding.webView.settings
        binding.webView.webViewClient = PaymentWebViewClient()
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
                CustomDialogBuilder(requireContext()).apply {
                    setTitle(this@MakePaymentFragment.apiPrefs.getString(AppSettingsEnum.POSTBILLPAY_URL))
                    setMessage(message)
                    setPositiveButton(R.string.dialog_ok, R.color.AP_Color_Red) { result.confirm() }
                    setCancelable(null, false)
                }.show()
                // Returning true tells the WebView that the app shows the alert, so the page's
                // script waits until result.confirm() runs from the OK button.
                return true
            }
        }
        settings.javaScriptEnabled = true
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
        settings.domStorageEnabled = true
        // Kotlin's toByteArray encodes the body as UTF-8.
        binding.webView.postUrl(webviewUrl, postData.toByteArray())
    }


    inner class PaymentWebViewClient : WebViewClientCompat() {

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // Runs for every page that finishes, so the progress layout stays hidden after the
            // first load.
            binding.progressLayout.visibility = View.GONE
        }

        // Leaves the web view once the payment flow redirects to the completion url
        override fun shouldOverrideUrlLoading(view: WebView, webResourceRequest: WebResourceRequest): Boolean {
            val url = webResourceRequest.url.toString()
            val redirectCompleteUrl = getString(R.string.redirects_url)
            // This is a substring match, so any url that contains the redirect string matches,
            // including one with extra query parameters. Returning true stops the WebView from
            // loading that url. Returning false lets it load normally.
            return if (url.contains(redirectCompleteUrl)) {
                findNavController().navigate(MakePaymentFragmentDirections.actionMakePaymentFragmentToMakePaymentResultFragment())
                true
            } else {
                false
            }
        }
    }

}
