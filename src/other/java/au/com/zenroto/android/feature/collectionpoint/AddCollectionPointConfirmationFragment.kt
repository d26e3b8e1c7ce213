/*
 * Shows the confirmation screen after a collection point, either a parcel locker or a post office
 * pickup, has been added. bindExtras reads the CollectionPoint from the fragment arguments.
 * bindViews then builds the screen from it: the title and image depend on the locker type, the
 * info texts depend on the locker type and a redirect flag, the name comes from cached consumer
 * details, and the address appears under the customer's collection label. The okay button hands
 * the point back to the host activity, and the copy button copies the address.
 */
package au.com.zenroto.android.feature.collectionpoint

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.accountdetails.model.ConsumerDetails
import au.com.zenroto.android.feature.accountdetails.service.ConsumerDetailsManager
import au.com.zenroto.android.feature.base.activity.KBaseFragment
import au.com.zenroto.android.feature.base.helper.ui.CopyUtil
import au.com.zenroto.android.feature.collectionpoint.databinding.FragmentAddCollectionPointConfirmationBinding
import au.com.zenroto.android.feature.collectionpoint.helper.CollectionPointHelper
import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.CollectionPoint
import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.CollectionPointListener
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding4.view.clicks
import javax.inject.Inject
import timber.log.Timber
import unnamed.BindingLifecycles

class AddCollectionPointConfirmationFragment : KBaseFragment() {
    @Inject
    lateinit var consumerDetailsManager: ConsumerDetailsManager

    /**
     * Set only by bindExtras; bindViews, getAnalyticsTrackRes and trackState all read it, so it
     * must be set before any of them runs.
     */
    lateinit var cp: CollectionPoint

    var binding: FragmentAddCollectionPointConfirmationBinding by BindingLifecycles.bindingLifecycle(this)
        private set

    companion object {
        /**
         * Pairs the string used for confirmationInfo with the one used for
         * confirmationAddressInfo; the subclasses add no fields and only name which of the four
         * variants was chosen.
         */
        sealed class InfoContent(@StringRes val infoRes: Int, @StringRes val confirmationRes: Int) {
            class ParcelCollectInfoText(infoRes: Int, confirmationRes: Int) :
                InfoContent(infoRes, confirmationRes)

            class ParcelLockerInfoText(infoRes: Int, confirmationRes: Int) :
                InfoContent(infoRes, confirmationRes)

            class RedirectParcelCollectInfoText(infoRes: Int, confirmationRes: Int) :
                InfoContent(infoRes, confirmationRes)

            class RedirectParcelLockerInfoText(infoRes: Int, confirmationRes: Int) :
                InfoContent(infoRes, confirmationRes)
        }
    }

    override fun bindExtras() {
        super.bindExtras()
        val args = this.arguments
        if (args != null) {
            // If there is no parcelable under collectionPoint, the method returns early and cp
            // stays unset.
            this.cp = args.getParcelable<CollectionPoint>("collectionPoint") ?: return
        }
    }

    @SuppressLint("AutoDispose")
    override fun bindViews() {
        super.bindViews()
        this.binding.okayBtn.clicks()
            .subscribe {
                // Only an AddCollectionPointActivity host receives the result (true plus the
                // current point), and the cast assumes that activity implements
                // CollectionPointListener; under any other host the click does nothing.
                if (this@AddCollectionPointConfirmationFragment.activity is AddCollectionPointActivity) {
                    (this@AddCollectionPointConfirmationFragment.activity as CollectionPointListener).onReturnResult(
                        true,
                        this@AddCollectionPointConfirmationFragment.cp
                    )
                }
            }
        this.binding.copyBtn.clicks()
            .subscribe {
                this@AddCollectionPointConfirmationFragment.trackAction(
                    *intArrayOf(R.string.analytics_button, R.string.analytics_copy)
                )
                // Copies the text as displayed, which includes the customer label line set below,
                // not only the point's address.
                CopyUtil.copyTextToClipboard(
                    this@AddCollectionPointConfirmationFragment.context,
                    this@AddCollectionPointConfirmationFragment.binding.collectionPointAddress.text.toString()
                )
                // A duration of 0 is Snackbar.LENGTH_LONG.
                Snackbar.make(
                    this@AddCollectionPointConfirmationFragment.binding.container,
                    this@AddCollectionPointConfirmationFragment.getString(R.string.copied_to_clipboard),
                    0
                )
                    .show()
            }
        // Joins the cached legal first name and last name with a space, so A and B give "A B"; an
        // error is only logged, and the name view keeps whatever text it had.
        this.autoDisposable(
            this.consumerDetailsManager.getCachedConsumerDetails().compose(
                this.defaultOptions()
            )
        )
            .subscribe(
                { consumerDetails: ConsumerDetails ->
                    this@AddCollectionPointConfirmationFragment.binding.collectionPointName.text =
                        String.format(
                            "%s %s",
                            consumerDetails.legalFirstName,
                            consumerDetails.lastName
                        )
                },
                { throwable: Throwable ->
                    Timber.e(throwable)
                }
            )
        val binding = this.binding
        // The address has two parts: the helper's customer label, which depends on locker type and
        // customer id, then a newline and the multiline full address.
        binding.collectionPointAddress.text = String.format(
            "%s\n%s",
            CollectionPointHelper.getCustomerCP(
                this@AddCollectionPointConfirmationFragment.cp.isParcelLocker,
                this@AddCollectionPointConfirmationFragment.credentialStore.getCustomerId()
            ),
            this.cp.multilineFullAddress
        )
        // Starts as the parcel collect variant; the locker branch may replace it, and the redirect
        // check can then replace either choice.
        var infoContent:
                AddCollectionPointConfirmationFragment.Companion.InfoContent = InfoContent.ParcelCollectInfoText(
            R.string.parcel_collect_add_success_info,
            R.string.collection_point_add_confirmation
        )
        var binding2: FragmentAddCollectionPointConfirmationBinding
        if (!this.cp.isParcelLocker) {
            binding2 = this.binding
            binding2.confirmationTitle.text = this.getString(R.string.parcel_collect_add_success_title)
            this.binding.headerImage.setImageResource(R.drawable.ic_ineligible_post_office_round)
        } else {
            binding2 = this.binding
            binding2.headerImage.setImageResource(R.drawable.ic_ineligible_parcel_locker_round)
            this.binding.confirmationTitle.text = this.getString(R.string.parcel_locker_add_success_title)
            infoContent =
                InfoContent.ParcelLockerInfoText(R.string.parcel_locker_add_success_info, R.string.collection_point_add_confirmation)
        }
        val bundle = this.arguments
        // getBoolean gives false when isFromRedirect is absent. For example, a locker point with
        // the flag set ends as RedirectParcelLockerInfoText, using the redirect locker info string
        // and the redirect confirmation string.
        if (bundle != null && bundle.getBoolean("isFromRedirect")) {
            infoContent = if (!this@AddCollectionPointConfirmationFragment.cp.isParcelLocker) {
                InfoContent.RedirectParcelCollectInfoText(
                    R.string.redirect_parcel_collect_add_success_info,
                    R.string.redirect_collection_point_add_confirmation
                )
            } else {
                InfoContent.RedirectParcelLockerInfoText(
                    R.string.redirect_parcel_locker_add_success_info,
                    R.string.redirect_collection_point_add_confirmation
                )
            }
        }

        this.binding.confirmationInfo.text = this.getString(infoContent.infoRes)
        this.binding.confirmationAddressInfo.text = this.getString(infoContent.confirmationRes)
        val is7ElevenParcelLocker = this.cp.is7ElevenParcelLocker
        val infoMessageBinding = this.binding.infoPanel  // Use the View Binding for the included layout
        // Visibility 0 is View.VISIBLE and 8 is View.GONE, so the panel and its own message appear
        // only when is7ElevenParcelLocker is true.
        if (is7ElevenParcelLocker) {
            infoMessageBinding.infopanel.setVisibility(0)
            infoMessageBinding.infopanelText.setText(R.string.collection_point_add_info_seven_eleven_pl)
        } else {
            infoMessageBinding.infopanel.setVisibility(8)
        }
    }

    /**
     * The value depends only on the locker type; trackState sends it with the alert category.
     */
    override fun getAnalyticsTrackRes(): Int {
        return if (this.cp.isParcelLocker) {
            R.string.analytics_parcel_locker_add_confirmation
        } else R.string.analytics_parcel_collect_add_confirmation
    }

    override fun onCreate(savedInstanceBundle: Bundle?) {
        super.onCreate(savedInstanceBundle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        root: ViewGroup?,
        savedInstanceBundle: Bundle?
    ): View? {
        // The view is not attached to root here; the returned view is what the fragment displays.
        this.binding = FragmentAddCollectionPointConfirmationBinding.inflate(inflater, root, false)
        return this.binding.root
    }

    override fun trackState() {
        this.analyticsManager
            .trackState(this.sourceTrack, R.string.analytics_alert, this.getAnalyticsTrackRes())
    }
}
