/*
 * Gives Flow a base that holds its lifecycle state and describes how each screen of a flow is
 * shown. Subclasses supply fragmentConfiguration and isFirstScreen. state reads the field that
 * moveToState writes, and reset does nothing unless it is overridden. Screen settings are gathered
 * in a FragmentConfiguration built through its Builder. The default configuration only sets an
 * action that calls finish on the dispatcher.
 */
package au.com.zenroto.android.feature.base.ui.activity.flow

import android.view.WindowManager
import androidx.core.util.Pair
import androidx.fragment.app.Fragment
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.CancelOptionUiModel
import au.com.zenroto.android.feature.ui.view.contextualhelp.uimodel.ContextualHelpUiModel

abstract class BaseFlowConfiguration : Flow {

    /**
     * Starts as INITIALIZED, and no transition is checked, so any state can be set in any order.
     */
    var currentState = Flow.FlowState.INITIALIZED

    companion object {
        /**
         * This is a getter, so each access builds a new instance. Changing one caller's copy of
         * its var fields does not affect any other caller.
         */
        val defaultFragmentConfiguration: FragmentConfiguration
            get() = FragmentConfiguration.Builder()
                .action { it.finish() }
                .build()
    }

    /**
     * This overrides the default in Flow, which always reports INITIALIZED.
     */
    override val state: Flow.FlowState
        get() = currentState

    override fun moveToState(state: Flow.FlowState) {
        currentState = state
    }

    override abstract val fragmentConfiguration: FragmentConfiguration
    override abstract val isFirstScreen: Boolean

    /**
     * FlowManager.reset calls moveToState(INITIALIZED) before this, so subclasses only need to
     * clear their own data here.
     */
    override fun reset() {
        // No-op
    }

    /**
     * The constructor is private, so instances come only from Builder. All fields are var and can
     * still be changed after build.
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
            private var showActionBar = false
            private var clearBackStack: Boolean = false
            /**
             * Despite its name, this holds the value given to showUpButton(...), and build passes
             * it unchanged into the configuration's showUpButton.
             */
            private var hideUpButton: Boolean = false
            private var leprechaun: Pair<Boolean, Int>? = null
            private var animation: Pair<Int, Int>? = null
            private var backAnimation: Pair<Int, Int>? = null
            /**
             * Stays 0 unless screenTitle is called.
             */
            private var screenTitle: Int = 0
            private var action: ((FragmentScreenDispatcher) -> Unit)? = null
            private var contextualHelp: ContextualHelpUiModel? = null
            private var cancelOption: CancelOptionUiModel? = null
            private var showBottomNavigation = false
            /**
             * The resize soft input mode applies unless setSoftInputMode is called.
             */
            private var softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            private var flowViewModel: BaseFlowUiModel? = null

            fun fragment(fragment: Fragment?) = apply { this.fragment = fragment }

            fun showActionBar(showActionBar: Boolean) = apply { this.showActionBar = showActionBar }

            fun clearBackStack(clearBackStack: Boolean) = apply { this.clearBackStack = clearBackStack }

            fun showUpButton(hideUpButton: Boolean) = apply { this.hideUpButton = hideUpButton }

            fun leprechaun(leprechaun: Pair<Boolean, Int>?) = apply { this.leprechaun = leprechaun }

            fun animation(animation: Pair<Int, Int>?) = apply { this.animation = animation }

            fun backAnimation(animation: Pair<Int, Int>?) = apply { this.backAnimation = animation }

            fun screenTitle(titleId: Int) = apply { this.screenTitle = titleId }

            /**
             * Takes a non-null lambda, but the stored action and the built field stay null if this
             * is never called.
             */
            fun action(action: (FragmentScreenDispatcher) -> Unit) = apply { this.action = action }

            fun addContextualHelp(contextualHelp: ContextualHelpUiModel?) = apply { this.contextualHelp = contextualHelp }

            fun showCancelOption(cancelOption: CancelOptionUiModel?) = apply { this.cancelOption = cancelOption }

            fun showBottomNavigation(showBottomNavigation: Boolean) = apply { this.showBottomNavigation = showBottomNavigation }

            fun setSoftInputMode(softInputMode: Int) = apply { this.softInputMode = softInputMode }

            fun setFlowViewModel(flowViewModel: BaseFlowUiModel?) = apply { this.flowViewModel = flowViewModel }

            /**
             * Each call makes a new configuration from the current builder values, so one builder
             * can produce several configurations that share the same fragment reference.
             */
            fun build() = FragmentConfiguration(fragment, showActionBar, clearBackStack,hideUpButton, leprechaun, animation, backAnimation, screenTitle, action, contextualHelp, cancelOption, showBottomNavigation, softInputMode, flowViewModel)
        }
    }
}
