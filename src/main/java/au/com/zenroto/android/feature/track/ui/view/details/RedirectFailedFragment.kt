/*
 * Shows a card on the tracking screen when a consignment's redirect failed and the consignment is
 * not restricted; otherwise the view is hidden. onCreateView inflates the binding, so
 * bindConsignment has to be called after the view is created. For the three supported milestone
 * statuses it sets the description text and tints the failure image with the milestone colour.
 * When a previous delivery address exists, it also shows a button that records an analytics action
 * and opens RedirectFailedDialogFragment. The same string resource serves as the analytics name
 * and as the value of analyticsTrackRes.
 */
package au.com.zenroto.android.feature.track.ui.view.details

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import au.com.zenroto.android.feature.base.ui.view.tintLayerDrawable
import au.com.zenroto.android.feature.track.model.Consignment
import au.com.zenroto.android.feature.track.model.formattedAddress
import au.com.zenroto.android.feature.track.ui.BaseTrackFragment
import au.com.zenroto.android.feature.track.ui.R
import au.com.zenroto.android.feature.track.ui.databinding.ViewRedirectFailedBinding
import com.jakewharton.rxbinding4.view.clicks
import timber.log.Timber

/**
 * Displays the redirect failure / unsuccessful card.
 */

class RedirectFailedFragment :
    BaseTrackFragment() {
    /**
     * Holds the most recently bound consignment. It is set first, before any branch.
     */
    lateinit var consignment: Consignment
    lateinit var binding: ViewRedirectFailedBinding

    @SuppressLint("AutoDispose")
    fun bindConsignment(consignment: Consignment) {
        this.consignment = consignment
        // Both conditions must hold; a restricted article, or one whose redirect did not fail,
        // hides the whole card.
        when {
            // redirect failed and not restricted
            consignment.isRedirectFailed && !consignment.isValidRestrictedArticle.isRestricted -> {
                when {
                    consignment.milestoneStatus.equals("It's coming today", ignoreCase = true) -> {
                        binding.textRedirectFailedDescription.text = getString(R.string.track_redirect_failed_coming_today)
                    }

                    consignment.milestoneStatus.equals("Delivered", ignoreCase = true) -> {
                        binding.textRedirectFailedDescription.text = getString(R.string.track_redirect_failed_delivered)
                    }

                    consignment.milestoneStatus.equals("AWAITING COLLECTION", ignoreCase = true) -> {
                        binding.textRedirectFailedDescription.text = getString(R.string.track_redirect_failed_awaiting_collection)
                    }

                    else -> {
                        // Returns before the button and image are set up, so those keep whatever
                        // state an earlier bind left them in.
                        Timber.e("Milestone ${consignment.milestoneStatus} is not available for redirect failed views")
                        // If the fragment has no view yet, nothing is hidden.
                        view?.visibility = View.GONE
                        return
                    }
                }

                // A null previousDelivery gives a null address. A null or blank address hides the
                // button, and a real one is passed to the dialog as oldAddress.
                val formattedAddress = consignment.previousDelivery?.formattedAddress
                if (!formattedAddress.isNullOrBlank()) {
                    binding.btnAddress.visibility = View.VISIBLE

                    binding.btnAddress.clicks()
                        // Track event
                        .subscribe {
                            analyticsManager.trackNamedAction(
                                getString(trackResId),
                                R.string.tap_see_your_new_address,
                                R.string.page_track_article,
                            )
                            // The status is read from the consignment passed to this call, at the
                            // time of the tap.
                            val milestoneStatus = consignment.milestoneStatus
                            (context as? FragmentActivity)?.let { activity ->
                                val fragment = RedirectFailedDialogFragment.newInstance(
                                    milestoneStatus = milestoneStatus,
                                    oldAddress = formattedAddress,
                                    sourceTrack = getString(trackResId),
                                )
                                // Shown under a fixed tag on the activity's fragment manager. If
                                // the context is not a FragmentActivity, nothing is shown.
                                fragment.show(activity.supportFragmentManager, REDIRECT_FAILED_DIALOG_FRAGMENT)
                            }
                        }
                } else {
                    binding.btnAddress.visibility = View.GONE
                }

                // The colour is applied only to the main_layer of the failure drawable, through
                // tintLayerDrawable.
                val milestoneColour = consignment.milestoneColour
                binding.imageRedirectFailed.setImageDrawable(
                    binding.imageRedirectFailed.tintLayerDrawable(
                        milestoneColour,
                        R.drawable.lottie_failed,
                        R.id.main_layer,
                    ),
                )

                // The card is made visible only after the text, button and image are all set.
                view?.visibility = View.VISIBLE
            }
            else -> {
                view?.visibility = View.GONE
            }
        }
    }

    /**
     * Initialised when the fragment is constructed, even though it is declared after
     * bindConsignment. It supplies both the click-event page name and analyticsTrackRes.
     */
    val trackResId = R.string.track_redirect_failed
    override val analyticsTrackRes: Int
        get() = trackResId

    /**
     * Left empty, so the only event this card records is the tap action on the address button.
     */
    override fun trackState() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflated without attaching to the container. binding must be assigned here before
        // bindConsignment touches it.
        val view = inflater.inflate(R.layout.view_redirect_failed, container, false)
        binding = ViewRedirectFailedBinding.bind(view)
        return binding.root
    }

    companion object {
        /**
         * Tag used when showing the failed-redirect dialog.
         */
        const val REDIRECT_FAILED_DIALOG_FRAGMENT = "RedirectFailedDialogFragment"
    }
}
