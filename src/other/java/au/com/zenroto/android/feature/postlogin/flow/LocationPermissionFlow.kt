/*
 * Supplies a one-screen flow that shows the onboarding location permission fragment with no action
 * bar on a cleared back stack. Back presses go to the shared back-action helper.
 */
package au.com.zenroto.android.feature.postlogin.flow

import au.com.zenroto.android.feature.base.activity.flow.BackActionHelper
import au.com.zenroto.android.feature.base.activity.flow.BaseFlowConfiguration
import au.com.zenroto.android.feature.base.activity.flow.Flow
import au.com.zenroto.android.feature.postlogin.OnBoardingLocationPermissionFragment

class LocationPermissionFlow : BaseFlowConfiguration() {

    // region - inherited functions
    override fun getFragmentConfiguration(): FragmentConfiguration {
        // The flow is marked FINISHED while its only screen is built, so a manager treats it as
        // done once that screen is requested.
        setCurrentState(Flow.FlowState.FINISHED)
        return FragmentConfiguration.Builder()
            .showActionBar(false)
            .fragment(OnBoardingLocationPermissionFragment())
            .clearBackStack(true).build()
    }

    override fun onBackAction() {
        BackActionHelper.handleBackAction(this)
    }

    override fun isFirstScreen(): Boolean {
        return true
    }
    // endregion
}
