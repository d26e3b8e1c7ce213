/*
 * Shows a modal ineligibility message built from fragment arguments: an optional Lottie animation,
 * a title, a description and an optional learn-more link opened in a web browser. onCreateDialog
 * injects dependencies, reads the arguments into fields, binds them into a custom dialog and
 * records an analytics state. onStart then widens the window that dialog is shown in.
 */
package au.com.zenroto.android.feature.track.ui.view.details

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager

import au.com.zenroto.android.feature.analytics.AnalyticsTrackable
import au.com.zenroto.android.feature.analytics.data.IAnalyticsManager
import au.com.zenroto.android.feature.appconfig.data.IAppConfigManager
import au.com.zenroto.android.feature.base.ui.activity.BaseDialogFragment
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserLauncher
import au.com.zenroto.android.feature.base.ui.dialog.CustomDialogBuilder
import au.com.zenroto.android.feature.track.ui.R
import au.com.zenroto.android.feature.track.ui.databinding.FragmentIneligibilityBinding

import com.jakewharton.rxbinding4.view.clicks

import javax.inject.Inject

import toothpick.Toothpick

class IneligibilityDialogFragment : BaseDialogFragment(), AnalyticsTrackable {

    companion object {
        /**
         * The stored key text differs from the constant's name, so callers must pass this constant
         * rather than retyping the key.
         */
        const val lottieSourceKey: String = "lottileSource"
        const val lottieCodePrefix: String = "lottie_velverix_unavailable_code_"
        const val titleResKey: String = "titleRes"
        const val descriptionResKey: String = "descriptionRes"
        const val learnMoreLinkKey: String = "learn more link"
    }

    @Inject
    lateinit var appConfigManager: IAppConfigManager

    @Inject
    lateinit var analyticsManager: IAnalyticsManager

    @Inject
    lateinit var webBrowserLauncher: WebBrowserLauncher

    private var binding: FragmentIneligibilityBinding by bindingLifecycle()

    private var lottieSource: String? = null

    /**
     * Both resource ids stay 0 when the argument is absent, because Bundle.getInt returns 0 for a
     * missing key.
     */
    private var titleRes: Int = 0
    private var descriptionRes: Int = 0
    /**
     * Only the first element, the URL, is read in this class.
     */
    internal var learnMoreLink: Pair<String, Int>? = null
    private var sourceTrack: String? = null

    override val analyticsTrackRes: Int by lazy { R.string.analytics_oobe_view }

    @SuppressLint("InflateParams", "AutoDispose")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // Injection has to come first, because the click handler and the tracking call below use
        // the injected fields.
        Toothpick.inject(this, Toothpick.openScopes("rootscope", "appscope"))
        arguments?.let {
            lottieSource = it.getString(lottieSourceKey)
            titleRes = it.getInt(titleResKey)
            descriptionRes = it.getInt(descriptionResKey)
            // The safe cast gives null for a missing or non-Pair value, which then hides the
            // learn-more button.
            learnMoreLink = it.getSerializable(learnMoreLinkKey) as? Pair<String, Int>
            sourceTrack = it.getString("sourceTrack")
        }

        val layoutInflater = LayoutInflater.from(context)
        val rootView = layoutInflater.inflate(R.layout.fragment_ineligibility, null, false)
        binding = FragmentIneligibilityBinding.bind(rootView)

        val dialogBuilder =
            context?.let { CustomDialogBuilder(it) } ?: return super.onCreateDialog(savedInstanceState)

        dialogBuilder.setCustomView(binding.root)

        val baseDialog = dialogBuilder.create()

        binding.closeButton.clicks().subscribe { baseDialog.dismiss() }

        if (lottieSource != null) {
            binding.content.visibility = View.VISIBLE
            binding.content.setAnimation(lottieSource)
            binding.content.playAnimation()
        }
        else {
            binding.content.visibility = View.GONE
        }
        binding.titleView.setText(titleRes)
        binding.descriptionView.setText(descriptionRes)

        // This covers both an absent pair and a blank URL.
        if (learnMoreLink?.first.isNullOrBlank()) {
            binding.learnMoreButton.visibility = View.GONE
        }
        else {
            binding.learnMoreButton.visibility = View.VISIBLE
            binding.learnMoreButton.setOnClickListener {
                // The URL is read when the button is clicked, not when it is set up.
                webBrowserLauncher.WebBrowserConfig().apply { baseUrl = learnMoreLink?.first }.launch(requireContext())
            }
        }

        // This runs once each time the dialog is created, including when it is recreated.
        analyticsManager.trackNamedState(sourceTrack, analyticsTrackRes)

        return baseDialog
    }

    override fun onStart() {
        super.onStart()
        // DialogFragment shows the dialog in super.onStart, so the size is set after that to span
        // the full width with a height that fits the content.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
