package au.com.zenroto.android.feature.track.ui.view.details

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import au.com.zenroto.android.feature.analytics.data.IAnalyticsManager
import au.com.zenroto.android.feature.base.ui.activity.BaseDialogFragment
import au.com.zenroto.android.feature.base.ui.activity.navigation.INavigationHelper
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserLauncher
import au.com.zenroto.android.feature.base.ui.dialog.CustomDialogBuilder
import au.com.zenroto.android.feature.track.ui.R
import au.com.zenroto.android.feature.track.ui.databinding.FragmentDialogRediectFailedBinding
import com.jakewharton.rxbinding4.view.clicks
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber
import toothpick.Toothpick

/**
 * Dialog that shows the address a redirect failed from, with a description picked from the
 * milestone status. Only three statuses are supported; any other status dismisses it at once.
 */
class RedirectFailedDialogFragment : BaseDialogFragment() {

    @Inject lateinit var navigationHelper: INavigationHelper
    @Inject lateinit var analyticsManager: IAnalyticsManager
    @Inject lateinit var webBrowserLauncher: WebBrowserLauncher

    lateinit var binding: FragmentDialogRediectFailedBinding
    lateinit var milestoneStatus: String
    lateinit var oldAddress: String
    lateinit var sourceTrack: String

    @SuppressLint("InflateParams", "AutoDispose")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Fields and binding are set only on first creation. After recreation they would be
        // uninitialised, so the dialog dismisses itself instead of rebuilding.
        return if (savedInstanceState == null) {
            arguments?.let {
                // Missing keys become empty strings. An empty milestone matches no branch below,
                // so the dialog dismisses.
                milestoneStatus = it.getString(MILESTONE_STATUS).orEmpty()
                oldAddress = it.getString(OLD_ADDRESS).orEmpty()
                sourceTrack = it.getString(SOURCE_TRACK).orEmpty()
            }

            // Root is null because the AlertDialog supplies the parent; hence the InflateParams
            // suppression.
            val view = LayoutInflater.from(context).inflate(R.layout.fragment_dialog_rediect_failed, null, false)
            binding = FragmentDialogRediectFailedBinding.bind(view)
            // Must run before analyticsManager or webBrowserLauncher is touched. Both are lateinit
            // and stay unset until injected.
            Toothpick.inject(this, Toothpick.openScopes("rootscope", "appscope", activity))
            // Track event
            analyticsManager.trackNamedStateWithData(
                sourceTrack,
                mapOf(
                    getString(R.string.key_page_displayed) to milestoneStatus.lowercase(Locale.ENGLISH),
                ) as Map<String, Any>,
                R.string.page_track_article,
            )
            context?.let {
                val dialog = CustomDialogBuilder(it)
                dialog.setCustomView(binding.root)
                val alertDialog = dialog.create()

                binding.btnOk.clicks().subscribe { alertDialog.dismiss() }
                binding.btnContactUs.setOnClickListener {
                    webBrowserLauncher.WebBrowserConfig().apply { configName = "Help & support" }.launch(it)
                }

                binding.tvAddress.text = oldAddress
                // Update the description according to milestone status
                when {
                    // Case-insensitive match against the milestone text. Keep this list in step
                    // with RedirectFailedFragment, which decides whether the button that opens
                    // this dialog is reachable.
                    milestoneStatus.equals("It's coming today", ignoreCase = true) -> {
                        binding.tvDescription.text = getString(R.string.track_redirect_failed_desc_coming_today)
                    }

                    milestoneStatus.equals("Delivered", ignoreCase = true) -> {
                        binding.tvDescription.text = getString(R.string.track_redirect_failed_desc_delivered)
                    }

                    milestoneStatus.equals("AWAITING COLLECTION", ignoreCase = true) -> {
                        binding.tvDescription.text = getString(R.string.track_redirect_failed_desc_awaiting_collection)
                    }

                    else -> {
                        Timber.e("Milestone $milestoneStatus is not available for redirect failed views")
                        dismiss()
                        // Non-local return out of onCreateDialog. The built alertDialog is
                        // discarded and a plain dialog is handed back to be dismissed.
                        return super.onCreateDialog(savedInstanceState)
                    }
                }
                // Returns from onCreateDialog itself, since let is inline.
                return alertDialog
            }
            // Reached only when context is null.
            super.onCreateDialog(null)
        } else {
            dismiss()
            super.onCreateDialog(savedInstanceState)
        }
    }

    override fun onStart() {
        super.onStart()
        // Make the dialog fill the screen width
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    companion object {

        const val MILESTONE_STATUS: String = "MILESTONE_STATUS"
        const val OLD_ADDRESS: String = "OLD_ADDRESS"
        const val SOURCE_TRACK: String = "SOURCE_TRACK"

        /**
         * A null sourceTrack is stored as null and read back as an empty string in onCreateDialog.
         */
        fun newInstance(milestoneStatus: String?, oldAddress: String, sourceTrack: String?): RedirectFailedDialogFragment {
            return RedirectFailedDialogFragment().apply {
                val bundle = Bundle()
                bundle.putString(MILESTONE_STATUS, milestoneStatus)
                bundle.putString(OLD_ADDRESS, oldAddress)
                bundle.putString(SOURCE_TRACK, sourceTrack)
                arguments = bundle
            }
        }
    }
}
