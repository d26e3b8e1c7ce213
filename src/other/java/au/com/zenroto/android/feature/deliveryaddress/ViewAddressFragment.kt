/*
 * Shows one delivery address from the fragment arguments and lets the user copy its fields or
 * delete it. onViewCreated stores the address in deliveryAddress and fills the nickname, addressee
 * and address views, and a residential address takes a different path. bindViews subscribes to the
 * delete button and the three text views. Delete asks for confirmation, then hands the address
 * back to the host activity as a RESULT_OK result and finishes it. The copy clicks all use
 * copyTextAndNotify.
 */
package au.com.zenroto.android.feature.deliveryaddress

import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.accountdetails.service.ConsumerDetailsManager
import au.com.zenroto.android.feature.base.activity.KBaseFragment
import au.com.zenroto.android.feature.base.dialog.CustomDialogBuilder
import au.com.zenroto.android.feature.base.helper.ui.CopyUtil
import au.com.zenroto.android.feature.deliveryaddress.databinding.FragmentViewAddressBinding
import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.DeliveryAddress

import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding4.view.RxView

import javax.inject.Inject

import unnamed.BindingLifecycles

class ViewAddressFragment : KBaseFragment() {

    private var binding: FragmentViewAddressBinding by BindingLifecycles.bindingLifecycle(this)
    @Inject
    lateinit var consumerDetailsManager: ConsumerDetailsManager

    /**
     * Set from the arguments in onViewCreated, and read by both the delete result and the address
     * copy handler.
     */
    lateinit var deliveryAddress: DeliveryAddress
    /**
     * Overrides the base fragment's analytics resource for the address details screen.
     */
    override val analyticsTrackRes = R.string.analytics_delivery_addresses_addresses_details

    @SuppressLint("AutoDispose")
    override fun bindViews() {
        super.bindViews()
        RxView.a(binding.deleteAddressBtn)
            .subscribe {
                trackAction(R.string.analytics_button, R.string.analytics_delete)
                trackState(R.string.analytics_alert, R.string.analytics_delete)
                // The dialog needs a context, so if the fragment is detached and context is null,
                // nothing is shown.
                context?.let { context ->
                    CustomDialogBuilder(context)
                        .setMessageRes(R.string.personal_address_remove_confirmation)
                        .positiveButtonRes(
                            R.string.personal_address_delete,
                            {
                                trackAction(
                                    R.string.analytics_alert,
                                    R.string.analytics_delete,
                                    R.string.analytics_button,
                                    R.string.analytics_confirm
                                )
                                // Hand the address back to the caller, flagged for deletion
                                val resultIntent = Intent()
                                // The caller receives the address under "data" with the deleting
                                // flag set to true, and then the activity finishes.
                                resultIntent.putExtra(KEY_DELETING, true)
                                resultIntent.putExtra("data", deliveryAddress)
                                activity?.setResult(RESULT_OK, resultIntent)
                                activity?.finish()
                            })
                        .setNegativeButtonRes(R.string.cancel, null)
                        .show()
                }
            }

        RxView.c(binding.viewNickname)
            .subscribe {
                copyTextAndNotify(binding.viewNickname.text.toString())
            }

        RxView.c(binding.viewAddressee)
            .subscribe {
                copyTextAndNotify(binding.viewAddressee.text.toString())
            }

        RxView.c(binding.viewAddress)
            .subscribe {
                // Copies the stored multi-line address rather than the view's text; onViewCreated
                // fills the view from the same property, so the two match.
                copyTextAndNotify(deliveryAddress.multilineFullAddress)
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentViewAddressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an address argument the method returns here and fills none of the views.
        val deliveryAddress = arguments?.getParcelable<DeliveryAddress>(KEY_ADDRESS) ?: return
        this.deliveryAddress = deliveryAddress
        // A residential address takes its addressee from the cached consumer details (first name,
        // a space, then last name), shows the info card, hides delete and uses a fixed nickname
        // string. Any other address uses its own addressee and name.
        val nickname = if (deliveryAddress.isResidentialAddress) {
            autoDisposable(consumerDetailsManager.getCachedConsumerDetails())
                .subscribe { consumerDetails ->
                    binding.viewAddressee.text = "${consumerDetails.legalFirstName} ${consumerDetails.lastName}"
                }
            binding.addressInfoCard.isVisible = true
            binding.deleteAddressBtn.isVisible = false
            getString(R.string.residential_address)
        } else {
            binding.viewAddressee.text = deliveryAddress.addressee
            deliveryAddress.name
        }

        binding.viewNickname.text = nickname
        binding.viewAddress.text = deliveryAddress.multilineFullAddress
    }

    /**
     * Shared by the three copy handlers: CopyUtil receives the text, then a long snackbar with the
     * copied message is built on the root view.
     */
    private fun copyTextAndNotify(text: String) {
        CopyUtil.copyTextToClipboard(context, text)

        Snackbar.make(
            binding.root,
            getString(R.string.copied_to_clipboard),
            Snackbar.LENGTH_LONG
        ).l()
    }

    companion object {
        /**
         * Public, so callers can put the parcelled DeliveryAddress into the fragment arguments
         * under this key.
         */
        const val KEY_ADDRESS = "deliveryaddress"
        private const val KEY_DELETING = "deleting"
    }
}
