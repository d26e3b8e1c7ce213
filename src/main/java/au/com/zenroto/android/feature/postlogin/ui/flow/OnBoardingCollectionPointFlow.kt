/*
 * Shows the onboarding collection point info screen as a one-screen flow. The injected FlowOptions
 * decide whether it has an up button, which animation it uses and which cancel option it offers.
 * The action bar stays hidden and the back stack is cleared.
 */
package au.com.zenroto.android.feature.postlogin.ui.flow

import au.com.zenroto.android.feature.base.ui.activity.flow.BaseFlowConfiguration
import au.com.zenroto.android.feature.base.ui.activity.flow.BaseFlowConfiguration.FragmentConfiguration
import au.com.zenroto.android.feature.base.ui.activity.flow.Flow
import au.com.zenroto.android.feature.base.ui.activity.flow.FlowOptions
import au.com.zenroto.android.feature.postlogin.ui.OnBoardingCollectionPointInfoFragment

import toothpick.InjectConstructor

@InjectConstructor
class OnBoardingCollectionPointFlow constructor(private val flowOptions: FlowOptions) : BaseFlowConfiguration() {

    override val fragmentConfiguration: FragmentConfiguration get() {
        // The flow becomes FINISHED as soon as its configuration is read, so this single screen is
        // the whole flow.
        currentState = Flow.FlowState.FINISHED
        return FragmentConfiguration.Builder()
                .showUpButton(flowOptions.backButtonOnFirstScreen)
                .showActionBar(false)
                .animation(flowOptions.animationOnFirstScreen)
                .fragment(OnBoardingCollectionPointInfoFragment())
                .showCancelOption(flowOptions.cancelOptionUiModel)
                .clearBackStack(true)
                .build()
    }

    override val isFirstScreen: Boolean get() = true
}
