/*
 * Declares the screen-side operations a fragment flow drives: showing a fragment with enter and
 * exit animations, setting title and soft input mode, and toggling the action bar, up button,
 * bottom navigation, cancel option, help banner, flow views and leprechaun messages.
 * FragmentDispatchManager calls next or a configuration's action, then applies every screen
 * setting.
 */
package au.com.zenroto.android.feature.base.activity.flow

import androidx.fragment.app.Fragment
import au.com.zenroto.android.feature.base.activity.helper.LeprechaunViewProvider
import au.com.zenroto.android.feature.base.activity.webbrowser.CancelOptionUiModel
import au.com.zenroto.android.feature.contextualhelp.uimodel.ContextualHelpUiModel

interface FragmentScreenDispatcher : LeprechaunViewProvider {
    /**
     * Receives 0 for both values when a configuration has no animation.
     */
    fun next(fragment: Fragment, enterAnimation: Int, exitAnimation: Int)
    fun updateTitle(titleId: Int)
    fun finish()
    fun showCancelOption(cancelOption : CancelOptionUiModel)
    fun showActionbar(flag: Boolean)
    fun showBottomNavigation(flag: Boolean)
    fun showUpButton(flag: Boolean)
    /**
     * May return null; FragmentDispatchManager.getCurrentFragment casts the result without a
     * check.
     */
    fun getVisibleFragment(): Fragment?
    fun updateSoftInputMode(mode: Int)
    fun showHelpBanner(contextualHelp: ContextualHelpUiModel)
    fun hideHelpBanner(isActionBarVisible:Boolean)
    fun goToHomeScreen()
    fun showFlowViews(flowViewModel: BaseFlowUiModel?)
    override fun hideLeprechaun()
    override fun showErrorLeprechaun(messageId: Int)
    override fun showErrorLeprechaun(message: String)
    override fun showSuccessLeprechaun(messageId: Int)
    override fun showSuccessLeprechaun(message: String)
}
