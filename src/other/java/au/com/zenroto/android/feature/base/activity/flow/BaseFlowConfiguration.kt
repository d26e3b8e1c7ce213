/*
 * Gives flows a shared base: a mutable FlowState with a setter and getter, an empty reset and back
 * handling passed to BackActionHelper. Subclasses still have to supply getFragmentConfiguration
 * and isFirstScreen from Flow. The nested FragmentConfiguration describes how one screen is shown:
 * its fragment, action bar, back stack, animations, title, help, cancel option, bottom navigation,
 * soft input mode and flow UI model. It can only be built through its Builder, whose chained
 * setters fill private fields that build() copies into a new configuration. The companion offers a
 * default configuration whose only content is an action that finishes the dispatcher.
 */
package au.com.zenroto.android.feature.base.activity.flow

import android.view.WindowManager
import androidx.core.util.Pair
import androidx.fragment.app.Fragment
import au.com.zenroto.android.feature.base.activity.webbrowser.CancelOptionUiModel
import au.com.zenroto.android.feature.contextualhelp.uimodel.ContextualHelpUiModel

abstract class BaseFlowConfiguration : Flow {

    companion object {
        /**
         * The getter runs the Builder on every access, so each caller receives a new configuration
         * and changing its var properties affects no other caller. The fragment is null and the
         * action calls finish on the FragmentScreenDispatcher it is given.
         */
        val defaultFragmentConfiguration: FragmentConfiguration
            get() = FragmentConfiguration.Builder().action {
                it.finish()
            }.build()
    }

    /**
     * Starts as INITIALIZED and changes only through moveToState; FlowManager.reset sets it back
     * to INITIALIZED.
     */
    var currentState = Flow.FlowState.INITIALIZED

    override fun reset() {
        // no-op
    }

    override fun moveToState(state: Flow.FlowState) {
        this.currentState = state
    }

    override fun getState(): Flow.FlowState {
        return currentState
    }

    override fun onBackAction() {
        // Passes this flow to BackActionHelper, which decides what the back action does.
        BackActionHelper.handleBackAction(this)
    }

    /**
     * Because the constructor is private, the Builder is the only way to create an instance, but
     * every property is a var and can still be changed after build().
     */
    class FragmentConfiguration private constructor(
        var fragment: Fragment?,
        var showActionBar: Boolean,
        var clearBackStack: Boolean,
        var showUpButton: Boolean,
        var leprechaun: Pair<Boolean, Int>?,
        var animation: Pair<Int, Int>?,
        var backAnimation: Pair<Int, Int>?,
        var screenTitle: Int,
        var action: ((FragmentScreenDispatcher) -> Unit)?,
        var contextualHelp: ContextualHelpUiModel?,
        var cancelOption: CancelOptionUiModel?,
        var showBottomNavigation: Boolean,
        var softInputMode: Int,
        var flowViewModel: BaseFlowUiModel?
    ) {
        class Builder {
            private var fragment: Fragment? = null
            private var showActionBar: Boolean = false
            private var clearBackStack: Boolean = false
            /**
             * The value given to showUpButton() is stored here, and build() passes it on as the
             * configuration's showUpButton.
             */
            private var hideUpButton: Boolean = false
            private var leprechaun: Pair<Boolean, Int>? = null
            private var animation: Pair<Int, Int>? = null
            private var backAnimation: Pair<Int, Int>? = null
            private var screenTitle: Int = 0
            private var action: ((FragmentScreenDispatcher) -> Unit)? = null
            private var contextualHelp: ContextualHelpUiModel? = null
            private var cancelOption: CancelOptionUiModel? = null
            private var showBottomNavigation: Boolean = false
            /**
             * Unless setSoftInputMode is called, screens use SOFT_INPUT_ADJUST_RESIZE.
             */
            private var softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            private var flowViewModel: BaseFlowUiModel? = null

            /**
             * Each setter returns the Builder through apply, so calls can be chained; if a setter
             * is called twice, the later value is used.
             */
            fun fragment(fragment: Fragment?) = apply { this.fragment = fragment }
            fun showActionBar(showActionBar: Boolean) = apply { this.showActionBar = showActionBar }
            fun clearBackStack(clearBackStack: Boolean) =
                apply { this.clearBackStack = clearBackStack }

            fun leprechaun(leprechaun: Pair<Boolean, Int>?) = apply { this.leprechaun = leprechaun }
            fun animation(animation: Pair<Int, Int>?) = apply { this.animation = animation }
            fun backAnimation(backAnimation: Pair<Int, Int>?) =
                apply { this.backAnimation = backAnimation }

            fun screenTitle(titleId: Int) = apply { this.screenTitle = titleId }

            /**
             * Sets the [action] to run with the [FragmentScreenDispatcher].
             */
            fun action(action: (FragmentScreenDispatcher) -> Unit) =
                apply { this.action = action }

            fun showUpButton(hideUpButton: Boolean) = apply { this.hideUpButton = hideUpButton }

            /**
             * Sets the [ContextualHelpUiModel] of the screen.
             */
            fun addContextualHelp(contextualHelp: ContextualHelpUiModel?) =
                apply { this.contextualHelp = contextualHelp }

            fun showCancelOption(cancelOption: CancelOptionUiModel?) =
                apply { this.cancelOption = cancelOption }

            fun showBottomNavigation(showBottomNavigation: Boolean) =
                apply { this.showBottomNavigation = showBottomNavigation }

            fun setSoftInputMode(softInputMode: Int) =
                apply { this.softInputMode = softInputMode }

            fun setFlowViewModel(flowViewModel: BaseFlowUiModel?) =
                apply { this.flowViewModel = flowViewModel }

            /**
             * Arguments follow the constructor's order. The same Builder can call build() again,
             * and each call gives a new configuration holding the Builder's current values.
             */
            fun build() = FragmentConfiguration(
                fragment,
                showActionBar,
                clearBackStack,
                hideUpButton,
                leprechaun,
                animation,
                backAnimation,
                screenTitle,
                action,
                contextualHelp,
                cancelOption,
                showBottomNavigation,
                softInputMode,
                flowViewModel
            )
        }
    }
}
