package au.com.zenroto.android.feature.base.activity.flow

import au.com.zenroto.android.feature.base.activity.flow.BaseFlowConfiguration.FragmentConfiguration
import java.util.Stack
import javax.inject.Inject
import javax.inject.Singleton
import toothpick.Releasable

/**
 * {@link FragmentDispatchManager} is responsible for dispatching flow configurations and navigate through
 */
@Releasable
@Singleton
//marking as a special flow scope annotation
@FragmentDispatchScopeAnnotation
open class FragmentDispatchManager {

    @Inject
    open lateinit var flowManager: FlowManager
    @Inject
    open lateinit var fragmentScreenDispatcher: FragmentScreenDispatcher

    private var flow: Flow? = null
    /**
     * The top entry is the screen now shown. Only configurations with a fragment are pushed from
     * next(), so action-only steps are never returned to by back.
     */
    private val configurations = Stack<FragmentConfiguration>()

    /**
     * Performing back action.
     * @return true if back action is performed and false if it was intercepted by the previous fragment.
     */
    private fun doBackAction(): Boolean {
        // Needs at least two entries. The previous one is read and the current screen is popped
        // unless back is intercepted, so a one-entry stack would throw; back() guards this.
        // This mutates the stored configuration, so it keeps the back animation if it is shown
        // again later.
        val previousConfig = configurations[configurations.size - 2].apply {
            animation = backAnimation
        }

        val frag = previousConfig.fragment
        // An intercepting previous fragment stops the transition: onBackAction and the redraw are
        // skipped, and false is returned.
        if (frag is Flow.FlowOnBackActionInterceptor && frag.intercepted())
            return false

        configurations.pop()
        flow?.onBackAction()
        processConfiguration(previousConfig)
        return true
    }

    private fun processScreenConfiguration(configuration: FragmentConfiguration) {
        fragmentScreenDispatcher.showActionbar(configuration.showActionBar)
        fragmentScreenDispatcher.showCancelOption(configuration.cancelOption)
        fragmentScreenDispatcher.showBottomNavigation(configuration.showBottomNavigation)
        fragmentScreenDispatcher.showUpButton(configuration.showUpButton)

        val leprechaun = configuration.leprechaun
        val isSuccess = leprechaun?.first
        val message = leprechaun?.second
        // The leprechaun is one-shot. It is cleared after being shown, so returning to this
        // configuration hides it.
        if (configuration.leprechaun != null && message != null && isSuccess != null) {
            if (isSuccess) fragmentScreenDispatcher.showSuccessLeprechaun(message)
            else fragmentScreenDispatcher.showErrorLeprechaun(message)
            configuration.leprechaun = null
        } else {
            fragmentScreenDispatcher.hideLeprechaun()
        }

        val contextualHelp = configuration.contextualHelp
        if (contextualHelp != null) {
            fragmentScreenDispatcher.showHelpBanner(contextualHelp)
        } else {
            fragmentScreenDispatcher.hideHelpBanner(configuration.showActionBar)
        }

        // A title of 0 leaves the current title unchanged.
        if (configuration.screenTitle != 0) {
            fragmentScreenDispatcher.updateTitle(configuration.screenTitle)
        }
        fragmentScreenDispatcher.updateSoftInputMode(configuration.softInputMode)
        fragmentScreenDispatcher.showFlowViews(configuration.flowViewModel)
    }

    /**
     * Performing back action or returns false if we are on the first screen.
     *
     * @return true if back action is performed and false if there is nowhere to go back.
     */
    open fun back(): Boolean {
        // This runs before the size check, so multi-flow state can move even when back() returns
        // false.
        if (flowManager is MultiFlowManager)
            (flowManager as MultiFlowManager).back()

        return if (configurations.size > 1 && !configurations.isEmpty()) {
            doBackAction()
        } else false
    }

    /**
     * Perform actions when {@link Flow} is canceled.
     */
    open fun cancel() {
        // History is dropped before the end screen is shown, and that screen is not pushed, so a
        // later back() returns false.
        configurations.clear()
        flowManager.onCancel()?.let { processConfiguration(it) }
    }

    /**
     * Perform actions when {@link Flow} is finished successfully.
     */
    open fun finish() {
        configurations.clear()
        flowManager.onFinish()?.let { processConfiguration(it) }
    }

    /**
     * Gets current visible fragment.
     *
     * @return fragment object.
     */
    open fun <T> getCurrentFragment(): T {
        return fragmentScreenDispatcher.getVisibleFragment() as T
    }

    /**
     * Moves to the next Fragment configuration.
     */
    open fun next() {
        // A single flow needs openFlow() first; otherwise an IllegalArgumentException is thrown.
        val configuration = if (flowManager is MultiFlowManager) {
            val fm = flowManager as MultiFlowManager
            fm.next()
        } else {
            flow?.fragmentConfiguration
                ?: throw IllegalArgumentException("Flow is not opened yet, call openFlow() first.")
        }

        // clearBackStack empties history before the new screen is pushed, making it the only back
        // target.
        if (configuration.clearBackStack)
            configurations.clear()
        if (configuration.fragment != null)
            configurations.push(configuration)

        processConfiguration(configuration)
    }

    /**
     * Gets the current flow.
     *
     * @return the [Flow] object.
     * @throws IllegalArgumentException when called before the normal flow is opened successfully.
     */
    open fun <T : Flow> obtainCurrentFlow(): T {
        val f = if (flowManager is MultiFlowManager) {
            flowManager.currentFlow
        } else {
            flow ?: throw IllegalArgumentException("Flow is not opened yet, call openFlow() first.")
        }
        return f as T
    }

    open fun onError() {
        processConfiguration(flowManager.onError(flow))
    }

    @Suppress("UNCHECKED_CAST")
    open fun <T : Flow> openFlow(cls: Class<T>): T {
        val existingFlow = flowManager.getExistingFlow(cls)
        flow = existingFlow
        // In multi-flow mode the opened flow also becomes the manager's current flow.
        if (flowManager is MultiFlowManager) {
            flowManager.currentFlow = flow
        }
        return existingFlow as T
    }

    open fun processConfiguration(configuration: FragmentConfiguration) {
        // A fragment takes precedence over an action. A configuration with neither throws.
        configuration.fragment?.let { fragment ->
            fragmentScreenDispatcher.next(
                fragment,
                configuration.animation?.first ?: 0, configuration.animation?.second ?: 0
            )
        } ?: configuration.action?.invoke(fragmentScreenDispatcher)
        ?: throw IllegalArgumentException("FragmentConfiguration has no fragment or action")
        // Screen chrome is applied after the fragment or action has run.
        processScreenConfiguration(configuration)
    }

    open fun reset() {
        flowManager.reset()
    }

    open fun skip() {
        val configuration = flowManager.skip() ?: return
        if (configuration.clearBackStack)
            configurations.clear()
        // As in next(), only a configuration with a fragment becomes a back target.
        if (configuration.fragment != null)
            configurations.push(configuration)
        processConfiguration(configuration)
    }
}
