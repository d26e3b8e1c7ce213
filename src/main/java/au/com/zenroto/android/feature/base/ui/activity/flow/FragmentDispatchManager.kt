/*
 * Drives screen-by-screen navigation: it gets each FragmentConfiguration from the injected
 * FlowManager, or from a MultiFlowManager, which tracks its own current flow. It keeps a stack of
 * the configurations that showed a fragment and passes each one to processConfiguration. That
 * method starts the fragment, or runs the configuration's action, on the FragmentScreenDispatcher,
 * then applies the screen chrome. Without a MultiFlowManager, openFlow must run before next,
 * onError or obtainCurrentFlow.
 */
package au.com.zenroto.android.feature.base.ui.activity.flow

import androidx.core.util.Pair
import androidx.core.util.component1
import androidx.core.util.component2
import androidx.fragment.app.Fragment
import au.com.zenroto.android.feature.ui.view.contextualhelp.uimodel.ContextualHelpUiModel
import java.util.Stack
import javax.inject.Inject
import javax.inject.Singleton
import toothpick.Releasable

@Singleton
@Releasable
@FragmentDispatchScopeAnnotation
open class FragmentDispatchManager {

    @Inject
    open lateinit var flowManager: FlowManager

    @Inject
    open lateinit var fragmentScreenDispatcher: FragmentScreenDispatcher
    /**
     * Back stack of shown screens: only configurations with a fragment are pushed, and the top is
     * the screen on display.
     */
    private val configurations = Stack<BaseFlowConfiguration.FragmentConfiguration>()
    /**
     * Callers must ensure at least two entries, because the entry below the top is read.
     * The previous screen gets its back animation. If its fragment intercepts, nothing is
     * dispatched and false is returned.
     */
    private fun doBackAction(): Boolean {
        val previousConfiguration = configurations[configurations.size - 2]
        // Swapping in the back animation makes processConfiguration below animate the return with
        // the back pair instead of the forward one.
        previousConfiguration.animation = previousConfiguration.backAnimation
        val previousFragment = previousConfiguration.fragment
        if (previousFragment is Flow.FlowOnBackActionInterceptor) {
            if (previousFragment.intercepted()) {
                return false
            }
        }
        configurations.pop()
        flow?.onBackAction()
        processConfiguration(previousConfiguration)
        return true
    }

    private fun processScreenConfiguration(configuration: BaseFlowConfiguration.FragmentConfiguration) {
        fragmentScreenDispatcher.apply {
            // Show/Hide Action bar and bottom-navigation bar.
            showActionbar(configuration.showActionBar)
            showCancelOption(configuration.cancelOption)
            showBottomNavigation(configuration.showBottomNavigation)
            showUpButton(configuration.showUpButton)

            // A missing leprechaun destructures as two nulls, so the banner is hidden; a shown one
            // is cleared on the configuration, so replaying that configuration through back hides
            // it instead of showing it again.
            val (isSuccess, messageResId) = configuration.leprechaun ?: Pair(null, null)
            if (configuration.leprechaun != null && messageResId != null && isSuccess != null) {
                if (isSuccess) showSuccessLeprechaun(messageResId)
                else showErrorLeprechaun(messageResId)
                configuration.leprechaun = null
            } else {
                hideLeprechaun()
            }
            // With no contextual help, the banner is hidden and the dispatcher is told whether the
            // action bar is visible.
            configuration.contextualHelp?.let {
                showHelpBanner(it)
            } ?: hideHelpBanner(configuration.showActionBar)
            if (configuration.screenTitle != 0) {
                updateTitle(configuration.screenTitle)
            }
            updateSoftInputMode(configuration.softInputMode)

            // Show/Hide Header/Footer and other views within the container
            showFlowViews(configuration.flowViewModel)
        }
    }

    private var flow: Flow? = null

    open fun next() {
        // A MultiFlowManager chooses the flow and configuration itself; otherwise the flow stored
        // by openFlow supplies its current configuration.
        val configuration = if (flowManager is MultiFlowManager) {
            val multiFlowManager = flowManager as MultiFlowManager
            multiFlowManager.next()
        } else {
            flow?.fragmentConfiguration
                ?: throw IllegalArgumentException("Flow is not opened yet, call openFlow() first.")
        }
        // Fragment Back-Stack handling.
        if (configuration.clearBackStack) {
            // clearBackStack drops every earlier screen, so back cannot return past this one.
            configurations.clear()
        }
        // Action-only configurations run but are not pushed, so back never replays an action.
        if (configuration.fragment != null) {
            configurations.push(configuration)
        }
        processConfiguration(configuration)
    }

    open fun skip() {
        val configuration = flowManager.skip()
        // Fragment Back-Stack handling.
        if (configuration.clearBackStack) {
            configurations.clear()
        }
        if (configuration.fragment != null) {
            configurations.push(configuration)
        }
        processConfiguration(configuration)
    }

    open fun back(): Boolean {
        if (flowManager is MultiFlowManager) {
            (flowManager as MultiFlowManager).back()
        }
        // With one entry the first screen is showing, so false is returned and the stack is left
        // alone.
        return if (configurations.size > 1 && configurations.isNotEmpty()) {
            return doBackAction()
        } else false
    }

    open fun finish() {
        // The stack is emptied before the finishing configuration is processed, and that
        // configuration is not pushed even if it has a fragment.
        configurations.clear()
        processConfiguration(flowManager.onFinish())
    }

    open fun cancel() {
        configurations.clear()
        processConfiguration(flowManager.onCancel())
    }

    open fun onError() {
        processConfiguration(flowManager.onError(flow!!))
    }

    open fun reset() {
        flowManager.reset()
    }

    @Suppress("UNCHECKED_CAST")
    open fun <T : Flow> openFlow(cls: Class<T>): T {
        // The flow is stored both here and as the MultiFlowManager's current flow, so next and
        // obtainCurrentFlow agree.
        flow = flowManager.getExistingFlow(cls)
        if (flowManager is MultiFlowManager) {
            (flowManager as MultiFlowManager).currentFlow = flow
        }
        return flow as T
    }

    @Suppress("UNCHECKED_CAST")
    open fun <T> getCurrentFragment(): T {
        return fragmentScreenDispatcher.visibleFragment as T
    }

    @Suppress("UNCHECKED_CAST")
    open fun <T : Flow> obtainCurrentFlow(): T {
        return if (flowManager is MultiFlowManager) {
            (flowManager as MultiFlowManager).currentFlow as T
        } else (flow
            ?: throw IllegalArgumentException("Flow is not opened yet, call openFlow() first.")) as T
    }

    open fun processConfiguration(configuration: BaseFlowConfiguration.FragmentConfiguration) {
        val fragment = configuration.fragment
        if (fragment != null) {
            val enterAnimation = configuration.animation?.first
            val exitAnimation = configuration.animation?.second
            // Start fragment.
            fragmentScreenDispatcher.next(fragment, enterAnimation ?: 0, exitAnimation ?: 0)
        } else {
            // Perform the configured action instead.
            val action = configuration.action
            if (action != null) {
                action.invoke(fragmentScreenDispatcher)
            } else {
                // Each configuration needs a fragment or an action; with neither, this throws and
                // no screen chrome is applied.
                throw IllegalArgumentException("FragmentConfiguration has no fragment or action")
            }
        }
        processScreenConfiguration(configuration)
    }
}
