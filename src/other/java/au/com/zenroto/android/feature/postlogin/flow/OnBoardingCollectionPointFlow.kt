/*
 * Supplies a one-screen flow for the onboarding collection point info fragment. The injected
 * FlowOptions decide the up button, the entry animation and the cancel option. The back stack is
 * cleared, and back presses go to the shared back-action helper.
 */
package au.com.zenroto.android.feature.postlogin.flow

import au.com.zenroto.android.feature.base.activity.flow.BackActionHelper
import au.com.zenroto.android.feature.base.activity.flow.BaseFlowConfiguration
import au.com.zenroto.android.feature.base.activity.flow.Flow
import au.com.zenroto.android.feature.base.activity.flow.FlowOptions
import au.com.zenroto.android.feature.postlogin.OnBoardingCollectionPointInfoFragment

import toothpick.InjectConstructor

/**
 * Toothpick builds this flow through its constructor and supplies the FlowOptions instance.
 */
@InjectConstructor
class OnBoardingCollectionPointFlow(private val flowOptions: FlowOptions) :
    BaseFlowConfiguration() {

    override fun getFragmentConfiguration(): FragmentConfiguration {
        // Setting FINISHED here means the flow has no screen after this one.
        setCurrentState(Flow.FlowState.FINISHED)
        return FragmentConfiguration.Builder()
            .showUpButton(flowOptions.backButtonOnFirstScreen)
            .showActionBar(false)
            .animation(flowOptions.animationOnFirstScreen)
            .fragment(OnBoardingCollectionPointInfoFragment())
            .showCancelOption(flowOptions.cancelOptionUiModel)
            .clearBackStack(true).build()
    }

    override fun onBackAction() {
        BackActionHelper.handleBackAction(this)
    }

    override fun isFirstScreen(): Boolean {
        return true
    }
}
