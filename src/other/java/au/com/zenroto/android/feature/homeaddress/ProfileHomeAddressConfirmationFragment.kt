/*
 * Confirmation step of the address flow. It picks the title and the analytics track from the
 * isResidential argument, using the home strings only when the flag is explicitly true and the
 * postal strings in every other case, including missing arguments.
 */
package au.com.zenroto.android.feature.homeaddress

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.activity.flow.FlowConfirmationFragment

class ProfileHomeAddressConfirmationFragment : FlowConfirmationFragment() {
    companion object {
        const val defaultValue: Int = 0
    }
    override val titleRes: Int
        get() = if(arguments?.getBoolean("isResidential") == true) R.string.home_address_confirmed else R.string.postal_address_confirmed

    override val analyticsTrackRes: Int
        get() = if(arguments?.getBoolean("isResidential") == true) R.string.analytics_pl_onboarding_home_address_confirmed else R.string.analytics_pl_onboarding_postal_address_confirmed

}
