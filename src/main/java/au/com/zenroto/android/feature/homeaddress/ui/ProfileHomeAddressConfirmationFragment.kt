/*
 * Shows the flow's confirmation step and picks both the title and the analytics page from the
 * isResidential argument. True gives the home-address variants, while false or a missing argument
 * gives the postal ones.
 */
package au.com.zenroto.android.feature.homeaddress.ui

import au.com.zenroto.android.feature.base.ui.activity.flow.FlowConfirmationFragment

class ProfileHomeAddressConfirmationFragment : FlowConfirmationFragment() {
    override fun getTitleRes(): Int {
        return if (arguments?.getBoolean("isResidential") == true) {
            R.string.title_home_address_confirmation
        } else R.string.title_postal_address_confirmation
    }

    override val analyticsTrackRes: Int get() =
        if (arguments?.getBoolean("isResidential") == true)
            R.string.lookerstudio_page_home_address_saved_from_mail_account_nonlogin else
            R.string.lookerstudio_page_postal_address_saved_from_mail_account_nonlogin
}
