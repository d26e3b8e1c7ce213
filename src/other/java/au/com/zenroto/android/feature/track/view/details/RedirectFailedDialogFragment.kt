/*
 * Shows a dialog saying a redirect failed, with the old delivery address under a heading chosen
 * from the milestone status. newInstance packs the status, address and analytics source into the
 * arguments bundle, and onCreateDialog reads them back. onCreateDialog then injects dependencies,
 * records a page view, and builds the view through CustomDialogBuilder with close and learn-more
 * buttons wired up. A status that matches none of the three known phrases, or a recreation from
 * saved state, dismisses the fragment instead of showing content. onStart stretches the window to
 * the full width.
 */
package au.com.zenroto.android.feature.track.view.details

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.analytics.service.IAnalyticsManager
import au.com.zenroto.android.feature.base.activity.BaseDialogFragment
import au.com.zenroto.android.feature.base.activity.navigation.INavigationHelper
import au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserLauncher
import au.com.zenroto.android.feature.base.dialog.CustomDialogBuilder
import au.com.zenroto.android.feature.track.databinding.FragmentDialogRediectFailedBinding
import com.jakewharton.rxbinding4.view.clicks
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber
import toothpick.Toothpick

class RedirectFailedDialogFragment : BaseDialogFragment() {

    companion object {
        private const val MILESTONE_STATUS = "MILESTONE_STATUS"
        private const val OLD_ADDRESS = "OLD_ADDRESS"
        private const val SOURCE_TRACK = "SOURCE_TRACK"


        /**
         * Values travel in the arguments bundle, which the framework restores when it recreates
         * the fragment; a null sourceTrack is stored as null and later read back as an empty
         * string.
         */
        fun newInstance(milestoneStatus: String, oldAddress: String, sourceTrack: String?): RedirectFailedDialogFragment {
            val fragment = RedirectFailedDialogFragment()
            val bundle = Bundle().apply {
                putString(MILESTONE_STATUS, milestoneStatus)
                putString(OLD_ADDRESS, oldAddress)
                putString(SOURCE_TRACK, sourceTrack)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    @Inject lateinit var analyticsManager: IAnalyticsManager
    @Inject lateinit var navigationHelper: INavigationHelper
    @Inject lateinit var webBrowserLauncher: WebBrowserLauncher

    lateinit var binding: FragmentDialogRediectFailedBinding

    private lateinit var milestoneStatus: String
    private lateinit var oldAddress: String
    private lateinit var sourceTrack: String

    @SuppressLint("InflateParams", "AutoDispose")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if(savedInstanceState == null) {
            val args = arguments

            if (args != null) {
                // Missing values fall back to an empty string, so the later lowercase and contains
                // calls never receive null.
                milestoneStatus = args.getString(MILESTONE_STATUS) ?: ""
                oldAddress = args.getString(OLD_ADDRESS) ?: ""
                sourceTrack = args.getString(SOURCE_TRACK) ?: ""
            }

            val view = LayoutInflater.from(context).inflate(R.layout.fragment_dialog_rediect_failed, null, false)

            binding = FragmentDialogRediectFailedBinding.bind(view)

            // Injection has to run before analyticsManager is used just below; the scope chain
            // ends at the hosting activity.
            Toothpick.inject(this, Toothpick.openScopes("rootscope", "appscope", activity))


            // The English locale keeps the sent value the same whatever the device language, e.g.
            // "DELIVERED" becomes "delivered".
            val analyticsProperties = mapOf(
                getString(R.string.analytics_track_details_track_status) to milestoneStatus.lowercase(
                    Locale.ENGLISH
                ),
            )

            analyticsManager.trackPageWithData(
                sourceTrack,
                analyticsProperties,
                R.string.analytics_track_redirect_failed
            )

            context?.let {
                val builder = CustomDialogBuilder(it)

                builder.apply {
                    this.view = binding.root
                }

                val dialog = builder.create()

                // Each click on close dismisses the dialog created just above.
                binding.close.clicks().subscribe {
                    dialog.dismiss()
                }

                val learnMoreListener = LearnMoreClickListener(this)
                binding.learnMoreBtn.setOnClickListener(learnMoreListener)

                binding.oldAddressText.text = oldAddress

                // Matching ignores case, so uppercasing the literals changes nothing; e.g.
                // "Delivered today" takes the second branch. Branch order decides ties: a status
                // containing both "It's coming today" and "Delivered" gets the coming-today
                // heading.
                when {
                    milestoneStatus.contains("It's coming today".uppercase(),true) -> {
                        binding.oldAddressTitle.text = getString(R.string.redirect_dialog_failed_old_address_coming_today)
                    }
                    milestoneStatus.contains("Delivered".uppercase(),true) -> {
                        binding.oldAddressTitle.text = getString(R.string.redirect_dialog_failed_old_address_delivered)
                    }
                    milestoneStatus.contains("AWAITING COLLECTION".uppercase(),true) -> {
                        binding.oldAddressTitle.text = getString(R.string.redirect_dialog_failed_old_address_awaiting_collection)
                    }

                    else -> { Timber.e("Milestone $milestoneStatus is not available for redirect failed views")
                        // An unknown status dismisses the fragment and returns the base dialog, so
                        // the custom dialog built above is never shown.
                        dismiss()
                        return super.onCreateDialog(savedInstanceState)
                    }
                }

                return dialog

            }
        } else {
            // The dialog is not restored from saved state
            dismiss()
        }

        return super.onCreateDialog(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, after onCreateDialog has built the dialog; the width matches
        // the parent and the height wraps the content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
