/*
 * Shows an information screen with about, terms and privacy-policy entries. Each click records an
 * analytics action and then opens the page through WebBrowserLauncher. The link's string resource
 * serves as the track value, the page title and the endpoint name, and the screen's analytics
 * label becomes the cancel option.
 */
package au.com.zenroto.android.feature.info

import android.os.Bundle
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.activity.BaseActivity
import au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserLauncher
import au.com.zenroto.android.feature.info.databinding.InformationBinding
import javax.inject.Inject

class InformationActivity : BaseActivity() {

    @Inject
    lateinit var webBrowserLauncher: WebBrowserLauncher

    private lateinit var binding: InformationBinding

    override fun getTitleRes(): Int {
        return R.string.info_information
    }

    override fun inflateLayout(savedInstanceState: Bundle?) {
        // setUpListeners reads binding, so this must have run first, or the lateinit access
        // throws.
        binding = InformationBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun setUpListeners() {
        super.setUpListeners()

        binding.informationAbout.setOnClickListener {
            openLink(R.string.info_about, false)
        }

        binding.informationTandc.setOnClickListener {
            openLink(R.string.info_tandc, true)
        }

        binding.informationPrivacyPolicy.setOnClickListener {
            openLink(R.string.info_pp, true)
        }
    }

    override val analyticsTrackRes: Int
        get() = R.string.analytics_info

    /**
     * showCBDMode becomes showDarkMode. It is true for the terms and privacy-policy links and
     * false for about.
     */
    private fun openLink(resLink: Int, showCBDMode: Boolean) {
        trackAction(R.string.analytics_link, resLink)
        webBrowserLauncher.WebBrowserConfig().apply {
            track = resLink
            cancelOption = getString(analyticsTrackRes)
            title = getString(resLink)
            endpointName = getString(resLink)
            showDarkMode = showCBDMode
            setSlideTransition()
        }.launch(this@InformationActivity)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
