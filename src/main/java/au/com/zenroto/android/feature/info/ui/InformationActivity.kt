/*
 * Shows the information screen and wires its three navigation items to InformationClickListener.
 * setUpContent inflates the binding and sets it as the content view. openInformationPage records
 * an analytics action, then configures a WebBrowserConfig from the injected webBrowserLauncher and
 * launches it.
 */
package au.com.zenroto.android.feature.info.ui

import android.os.Bundle
import androidx.annotation.StringRes
import au.com.zenroto.android.feature.base.ui.activity.BaseActivity
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserLauncher
import au.com.zenroto.android.feature.info.ui.databinding.InformationBinding
import listeners.InformationClickListener
import javax.inject.Inject

class InformationActivity : BaseActivity() {

    override val analyticsTrackRes: Int = R.string.information_title
    /**
     * Assigned in setUpContent; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: InformationBinding

    @Inject
    lateinit var webBrowserLauncher: WebBrowserLauncher

    override val themeRes: Int
        get() = R.style.MailboxMyDeliveriesTheme

    override fun setUpContent(savedInstanceState: Bundle?) {
        binding = InformationBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun setupViews() {
        super.setupViews()
        binding.firstNavigationItem.setOnClickListener(InformationClickListener(this, 0))
        binding.thirdNavigationItem.setOnClickListener(InformationClickListener(this, 1))
        // The indices are not in layout order: the first item gets 0, the third gets 1 and the
        // second gets 2.
        binding.secondNavigationItem.setOnClickListener(InformationClickListener(this, 2))
    }

    fun openInformationPage(@StringRes titleRes: Int, showDarkMode: Boolean) {
        trackAction(R.string.track_action_info, titleRes)

        webBrowserLauncher.WebBrowserConfig().apply {
            track = titleRes
            // The menu title comes from this screen's own title resource, while the title and
            // config name come from the requested page's resource.
            menuTitle = getString(this@InformationActivity.analyticsTrackRes)
            title = getString(titleRes)
            setConfigName(getString(titleRes))
            this.showDarkMode = showDarkMode
            // A pair of anim resources used for the transition when the page launches.
            transitionAnimation = Pair(R.anim.transition_next_in, R.anim.transition_ope_out)
        }.launch(this@InformationActivity)
    }

    companion object {
        const val defaultIndex = 0
    }
}
