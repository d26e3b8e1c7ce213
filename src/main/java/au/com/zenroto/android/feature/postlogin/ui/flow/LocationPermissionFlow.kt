/*
 * Shows the onboarding location permission screen as a one-screen flow, with no action bar and the
 * back stack cleared.
 */
package au.com.zenroto.android.feature.postlogin.ui.flow

import au.com.zenroto.android.feature.base.ui.activity.flow.BaseFlowConfiguration
import au.com.zenroto.android.feature.base.ui.activity.flow.BaseFlowConfiguration.FragmentConfiguration
import au.com.zenroto.android.feature.base.ui.activity.flow.Flow
import au.com.zenroto.android.feature.postlogin.ui.OnBoardingLocationPermissionFragment

class LocationPermissionFlow : BaseFlowConfiguration() {

    override val fragmentConfiguration: FragmentConfiguration get() {
        // Each read of this property marks the flow finished and builds a new fragment, so the
        // flow has no later screen.
        currentState = Flow.FlowState.FINISHED
        return FragmentConfiguration.Builder()
                .showActionBar(false)
                .fragment(OnBoardingLocationPermissionFragment())
                .clearBackStack(true)
                .build()
    }

    override val isFirstScreen: Boolean get() = true

}
