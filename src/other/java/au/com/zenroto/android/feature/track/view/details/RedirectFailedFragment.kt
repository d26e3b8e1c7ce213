/*
 * Shows a banner for a consignment whose redirect failed, with a description chosen from its
 * milestone status, a tinted icon and an optional button that opens RedirectFailedDialogFragment.
 * onCreateView has to run before bindConsignment, because bindConsignment writes to the binding.
 * bindConsignment hides the whole view when the consignment is not redirect-failed or its status
 * matches none of the three known phrases, and shows it otherwise.
 */
package au.com.zenroto.android.feature.track.view.details

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.view.tintLayers
import au.com.zenroto.android.feature.track.BaseTrackFragment
import au.com.zenroto.android.feature.track.databinding.ViewRedirectFailedBinding
import au.com.zenroto.android.feature.track.model.domain.Consignment
import au.com.zenroto.android.feature.track.model.domain.formattedAddress
import com.jakewharton.rxbinding4.view.clicks
import timber.log.Timber

class RedirectFailedFragment: BaseTrackFragment() {

    lateinit var binding: ViewRedirectFailedBinding

    private var consignment: Consignment? = null

    override val analyticsTrackRes: Int = R.string.analytics_track_details

    @SuppressLint("AutoDispose")
    fun bindConsignment(consignment: Consignment) {
        this.consignment = consignment


        if (consignment.isRedirectFailed) {

            val milestone = consignment.milestoneStatus

            // This uses the same case-insensitive phrases and branch order as the dialog's heading
            // choice, so both screens agree on which status applies.
            when {
                milestone.contains("It's coming today".uppercase(), true) -> {
                    val description = getString(R.string.redirect_failed_desc_coming_today)
                    binding.description.text = description
                }

                milestone.contains("Delivered".uppercase(), true) -> {
                    val description = getString(R.string.redirect_failed_desc_delivered)
                    binding.description.text = description
                }

                milestone.contains("AWAITING COLLECTION".uppercase(), true) -> {
                    val description = getString(R.string.redirect_failed_desc_awaiting_collection)
                    binding.description.text = description
                }

                else -> {
                    Timber.e("Milestone $milestone is not available for redirect failed views")
                    // view is null before onCreateView or after the view is destroyed, and in that
                    // case the safe call skips hiding.
                    view?.visibility = View.GONE
                    return
                }
            }

            val address = consignment.previousDelivery?.formattedAddress
            // A null or blank previous address hides the check-address button, since the dialog
            // would have no address to show.
            if (address != null && !address.isBlank()) {
                binding.checkAddress.visibility = View.VISIBLE
                // On click, the button action is logged and the dialog opens with the status, the
                // address captured here, and this screen's analytics name as its source.
                binding.checkAddress.clicks().subscribe {
                    analyticsManager.trackActionPage(
                        getString(analyticsTrackRes),
                        R.string.analytics_button,
                        R.string.analytics_track_redirect_failed
                    )
                    // The status is read at click time from the consignment passed to this call.
                    // If the context is not a FragmentActivity, the click is still logged but no
                    // dialog appears.
                    val currentMilestone = consignment.milestoneStatus
                    (context as? FragmentActivity)?.let {
                        RedirectFailedDialogFragment.newInstance(
                            currentMilestone,
                            address,
                            getString(analyticsTrackRes)
                        ).show(it.supportFragmentManager, "RedirectFailedDialogFragment")
                    }
                }
            } else {
                binding.checkAddress.visibility = View.GONE
            }

            val redirectFailedIcon = tintLayers(
                    binding.redirectFailedImage,
                    consignment.milestoneColour,
                    R.drawable.ic_redirect_failed_round,
                    R.id.ic_background
                )


            // The tinted drawable replaces whatever image the layout set, so the icon follows this
            // consignment's milestone colour.
            binding.redirectFailedImage.setImageDrawable(redirectFailedIcon)

            // This is reached only for a known status, so the view appears after the description,
            // button and icon are all set.
            view?.visibility = View.VISIBLE
        } else {
            view?.visibility = View.GONE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.view_redirect_failed, container, false)
        binding = ViewRedirectFailedBinding.bind(view)

        return view
    }

    /**
     * The override has no body, so this fragment reports nothing through trackState.
     */
    override fun trackState() {}
}
