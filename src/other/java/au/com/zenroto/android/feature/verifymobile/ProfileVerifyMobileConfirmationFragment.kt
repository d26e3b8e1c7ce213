/*
 * Confirmation step shown after the mobile number is verified; it sets only the analytics name and
 * title.
 */
package au.com.zenroto.android.feature.verifymobile

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.activity.flow.FlowConfirmationFragment

class ProfileVerifyMobileConfirmationFragment : FlowConfirmationFragment() {

    override val analyticsTrackRes = R.string.analytics_pl_onboarding_mobile_verified

    override val titleRes = R.string.verify_mobile_confirmed

}
