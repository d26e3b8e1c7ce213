/*
 * Shows the confirmation screen for a chosen collection point. It displays the user's name, the
 * customer code with the point's address, and help text that varies by locker versus collection
 * point and by whether the flow came from a redirect. bindExtras must read the collection point
 * from the arguments before bindViews or the analytics getter use it. The Done button reports the
 * point back through the host activity. The copy button puts the address on the clipboard and
 * confirms with a snackbar, and the name loads asynchronously from cached consumer details.
 */
package au.com.zenroto.android.feature.collectionpoint.ui

import androidx.core.os.bundleOf
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.view.isGone
import androidx.core.view.isVisible
import au.com.zenroto.android.feature.accountdetails.data.ConsumerDetailsManager
import au.com.zenroto.android.feature.base.helper.ui.CopyUtil
import au.com.zenroto.android.feature.base.ui.activity.KBaseFragment
import au.com.zenroto.android.feature.collectionpoint.helper.CollectionPointHelper
import au.com.zenroto.android.feature.collectionpoint.ui.databinding.FragmentAddCollectionPointConfirmationBinding
import au.com.zenroto.android.feature.deliveryaddress.model.CollectionPoint
import au.com.zenroto.android.feature.deliveryaddress.model.CollectionPointListener
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding4.view.clicks
import timber.log.Timber
import javax.inject.Inject

class AddCollectionPointConfirmationFragment : KBaseFragment() {

    @Inject
    internal lateinit var consumerDetailsManager: ConsumerDetailsManager

    /**
     * Set only by bindExtras from the "collectionPoint" argument; because it is lateinit, reading
     * it before then throws.
     */
    lateinit var cp: CollectionPoint

    private var binding: FragmentAddCollectionPointConfirmationBinding by bindingLifecycle()

    override fun bindExtras() {
        super.bindExtras()
        // If the argument is missing or null, the return leaves cp unset, so the fragment should
        // be built through newInstance.
        arguments?.apply { cp = getParcelable("collectionPoint") ?: return }
    }

    @SuppressLint("AutoDispose")
    override fun bindViews() {
        super.bindViews()

        binding.doneButton
            .clicks()
            .subscribe {
                // The point is reported only when the host is AddCollectionPointActivity, with
                // true as the first argument, through the CollectionPointListener cast; under any
                // other host the tap does nothing.
                if (activity is AddCollectionPointActivity) {
                    (activity as CollectionPointListener).onReturnResult(
                        true,
                        cp
                    )
                }
            }

        binding.copyButton.clicks()
            .subscribe {
                // The spread passes both string ids as the vararg of trackAction.
                trackAction(*intArrayOf(R.string.analytics_eid_click, R.string.analytics_cta_auspostid_copy))

                // Copies the whole displayed text, so the customer code line goes along with the
                // address.
                CopyUtil.copyTextToClipboard(context, binding.collectionPointAddress.text.toString())
                Snackbar.make(binding.confirmationContainer, getString(R.string.auspostid_number_copied), Snackbar.LENGTH_LONG).show()
            }

        // The name fills in when the cached details arrive; for example, a legalFirstName of Ana
        // and a lastName of Lee show as "Ana Lee". A failed load is only logged, leaving the field
        // as the layout set it.
        consumerDetailsManager
            .getCachedConsumerDetails()
            .compose(defaultOptions())
            .autoDisposable()
            .subscribe(
                {
                    binding.fullName.text = String.format("%s %s", it.legalFirstName, it.lastName)
                },
                {
                    Timber.e(it)
                }
            )

        // The first line is the customer code that CollectionPointHelper builds from the locker
        // flag and the stored customer number, followed by the point's multi-line address.
        binding.collectionPointAddress.text = String.format(
            "%s\n%s",
            CollectionPointHelper.getCustomerCP(
                cp.isParcelLocker(),
                credentialStore.getCustNr()
            ),
            cp.multilineFullAddress
        )

        // The default copy depends on point type; the detail title and icon are set here for good,
        // while content may still be replaced below.
        var content: InfoContent = if (!cp.isParcelLocker()) {
            binding.detailsTitle.text = getString(R.string.collection_details_title_box_id)
            binding.detailsIcon.setImageResource(R.drawable.ic_parcel_id_copy)
            InfoContent.ParcelCollectInfoText(
                R.string.collection_details_access_parcel,
                R.string.collection_details_show_id_parcel
            )
        } else {
            binding.detailsIcon.setImageResource(R.drawable.ic_location_pin)
            binding.detailsTitle.text = getString(R.string.collection_details_title_free_parking)
            InfoContent.ParcelLockerInfoText(
                R.string.collection_details_title_what_do_i,
                R.string.collection_details_show_id_parcel
            )
        }

        // A redirect swaps only the info title and message for the redirect wording, keeping the
        // type-based detail title and icon. Missing arguments or an absent flag, which getBoolean
        // reads as false, keep the default.
        arguments?.let {
            if (it.getBoolean("isFromRedirect")) {
                content = if (!cp.isParcelLocker()) {
                    InfoContent.RedirectParcelCollectInfoText(
                        R.string.collection_details_access_parcel_redirect,
                        R.string.collection_details_show_id_parcel_redirect
                    )
                } else {
                    InfoContent.RedirectParcelLockerInfoText(
                        R.string.collection_details_redirect_title_what_do_i,
                        R.string.collection_details_show_id_parcel_redirect
                    )
                }
            }
        }

        binding.infoTitle.text = getString(content.titleResId)
        binding.infoMessage.text = getString(content.messageResId)

        binding.messagePanel.apply {
            // The warning panel shows only for 7-Eleven lockers and is hidden for every other
            // point.
            if (cp.is7ElevenParcelLocker()) {
                isVisible = true
                binding.message.setText(R.string.txt_locker_redirect_seven_eleven_warning)
            } else {
                isGone = true
            }
        }
    }

    /**
     * Chooses the analytics page by point type; it reads cp, so it must not be used before
     * bindExtras.
     */
    override val analyticsTrackRes: Int
        get() = if (cp.isParcelLocker()) {
            R.string.analytics_page_parcel_locker
        } else {
            R.string.analytics_page_collection_point
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAddCollectionPointConfirmationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun trackState() {
        analyticsManager.trackNamedState(sourceTrack, R.string.analytics_delivery_address, analyticsTrackRes)
    }

    companion object {

        /**
         * The collection point, source track and redirect flag go into the arguments under the
         * keys bindExtras and bindViews read.
         */
        @JvmStatic
        fun newInstance(
            collectionPoint: CollectionPoint,
            sourceTrack: String,
            isFromRedirect: Boolean
        ): AddCollectionPointConfirmationFragment =
            AddCollectionPointConfirmationFragment().apply {
                arguments = bundleOf(
                    "collectionPoint" to collectionPoint,
                    "sourceTrack" to sourceTrack,
                    "isFromRedirect" to isFromRedirect
                )
            }

        /**
         * Only the two resource ids are read; the subclass chosen records which case applied but
         * is never checked by type here.
         */
        sealed class InfoContent(
            val titleResId: Int,
            @StringRes
            val messageResId: Int
        ) {
            class ParcelLockerInfoText(
                titleResId: Int,
                @StringRes
                messageResId: Int
            ) : InfoContent(titleResId, messageResId)

            class RedirectParcelLockerInfoText(
                titleResId: Int,
                @StringRes
                messageResId: Int
            ) : InfoContent(titleResId, messageResId)

            class ParcelCollectInfoText(
                titleResId: Int,
                @StringRes
                messageResId: Int
            ) : InfoContent(titleResId, messageResId)

            class RedirectParcelCollectInfoText(
                titleResId: Int,
                @StringRes
                messageResId: Int
            ) : InfoContent(titleResId, messageResId)
        }
    }
}
