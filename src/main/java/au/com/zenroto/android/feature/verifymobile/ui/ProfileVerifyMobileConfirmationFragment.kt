/*
 * Flow confirmation screen that only supplies its own analytics label and a success title
 * resource.
 */
package au.com.zenroto.android.feature.verifymobile.ui

import au.com.zenroto.android.feature.base.ui.activity.flow.FlowConfirmationFragment

class ProfileVerifyMobileConfirmationFragment : FlowConfirmationFragment() {

    // #AnalyticsTrack
    override val analyticsTrackRes: Int get() = R.string.analytics_profile_updatemobile
    override fun getTitleRes(): Int {
        return R.string.profile_verify_mobile_success_title
    }
}
