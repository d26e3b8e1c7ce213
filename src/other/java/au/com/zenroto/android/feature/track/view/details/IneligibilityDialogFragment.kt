/*
 * Shows an ineligibility dialog whose animation, title, description, learn-more button and
 * analytics label all come from the fragment's arguments. onCreateDialog first injects the
 * managers, then copies the arguments into fields and inflates the binding before building the
 * dialog around it. The binding and managers are read only after those steps. The learn-more
 * button looks up its key in the app config's what's-new links and opens the matching link in a
 * browser. Each dialog creation records a page view. onStart then sets the window's size.
 */
package au.com.zenroto.android.feature.track.view.details

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.analytics.AnalyticsTrackable
import au.com.zenroto.android.feature.analytics.service.IAnalyticsManager
import au.com.zenroto.android.feature.appconfig.service.IAppConfigManager
import au.com.zenroto.android.feature.base.activity.BaseDialogFragment
import au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserLauncher
import au.com.zenroto.android.feature.base.dialog.CustomDialogBuilder
import au.com.zenroto.android.feature.track.databinding.FragmentIneligibilityBinding
import com.jakewharton.rxbinding4.view.clicks
import javax.inject.Inject
import toothpick.Toothpick
import unnamed.BindingLifecycles

class IneligibilityDialogFragment : BaseDialogFragment(), AnalyticsTrackable {

    @Inject lateinit var analyticsManager: IAnalyticsManager
    @Inject lateinit var appConfigManager: IAppConfigManager
    @Inject lateinit var webBrowserLauncher: WebBrowserLauncher

    /**
     * Falls back to the default string only when there is no arguments bundle at all, because
     * Bundle.getInt returns 0 for a missing key.
     */
    override val analyticsTrackRes by lazy {
        arguments?.getInt(ARG_TRACK)
            ?: R.string.analytics_safe_drop_unavailable
    }

    private var lottieSource: String? = null
    private var titleRes = 0
    private var descriptionRes = 0
    /**
     * The first element is the key looked up in the app config's what's-new links, and the second
     * is an optional toolbar label for the browser.
     */
    private var learnMoreLink: Pair<String?, Int?>? = null
    private var sourceTrack: String? = null

    private var binding by BindingLifecycles.create<FragmentIneligibilityBinding>(this)

    @SuppressLint("InflateParams", "AutoDispose")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Injection must come first, because the click handler and the page tracking below use the
        // injected managers.
        Toothpick.inject(this, Toothpick.openScopes("rootscope", "appscope"))
        arguments?.let { args ->
            lottieSource = args.getString(ARG_LOTTIE_SOURCE)
            titleRes = args.getInt(ARG_TITLE_RES)
            descriptionRes = args.getInt(ARG_DESCRIPTION_RES)
            // An unchecked cast: a stored value of any other type becomes null, which hides the
            // learn-more button.
            learnMoreLink = args.getSerializable(ARG_LEARN_MORE_LINK) as? Pair<String?, Int?>
            sourceTrack = args.getString(ARG_SOURCE_TRACK)
        }
        binding = FragmentIneligibilityBinding.inflate(LayoutInflater.from(context))
        // Without a context, the base class builds a plain dialog, and the click handlers, texts
        // and tracking below are all skipped.
        return context?.let { context ->
            CustomDialogBuilder(context).apply {
                builder.setView(binding.root)
            }.create().apply {
                binding.close.clicks().subscribe {
                    // dismiss() is called on the created dialog, which is the receiver of this
                    // apply block.
                    dismiss()
                }
                // set lottie source
                lottieSource?.let { source ->
                    binding.lottieView.visibility = View.VISIBLE
                    binding.lottieView.setAnimation(source)
                    binding.lottieView.playAnimation()
                } ?: run { binding.lottieView.visibility = View.GONE }
                // set texts
                binding.title.setText(titleRes)
                binding.description.setText(descriptionRes)
                // set learn more link button
                binding.learnMoreBtn.apply {
                    // A null pair, a null key or a blank key all hide the button.
                    if (!learnMoreLink?.first.isNullOrBlank()) {
                        visibility = View.VISIBLE
                        setOnClickListener {
                            requireActivity().let { activity ->
                                appConfigManager.getAppConfig().whatsNew.getWebLinkByKey(
                                    link = learnMoreLink?.first
                                )?.let { link ->
                                    webBrowserLauncher.launchBrowser(
                                        activity = activity,
                                        uri = link.toUri(),
                                        toolbarLabel = learnMoreLink?.second
                                    )
                                }
                            }
                        }
                    } else {
                        visibility = View.GONE
                    }
                }
                // Records a page view once per dialog creation, labelled with the source track
                // when one was passed.
                analyticsManager.trackPage(
                    trackRes = analyticsTrackRes,
                    customTrackingLabel = sourceTrack
                )
            }
        } ?: super.onCreateDialog(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart(), once the dialog's window exists; the window spans the full
        // width and wraps its content's height.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Argument keys that the bundle is read with. ARG_SOURCE_TRACK is private, so only code in
     * this class can refer to it.
     */
    companion object {
        const val ARG_TRACK = "trackRes"
        const val LOTTIE_UNAVAILABLE_CODE_PREFIX = "lottie_velverix_unavailable_code_"
        const val ARG_LOTTIE_SOURCE = "lottileSource"
        const val ARG_DESCRIPTION_RES = "descriptionRes"
        const val ARG_TITLE_RES = "titleRes"
        const val ARG_LEARN_MORE_LINK = "learn more link"
        private const val ARG_SOURCE_TRACK = "sourceTrack"
    }
}
