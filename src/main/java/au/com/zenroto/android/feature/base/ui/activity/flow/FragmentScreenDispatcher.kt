/*
 * Host screen that FragmentDispatchManager drives. It shows fragments with enter and exit
 * animations and toggles the surrounding UI: action bar, up button, cancel option, bottom
 * navigation, help banner, title, soft input mode, and the flow's header and footer views. It also
 * re-declares LeprechaunViewProvider's message methods in resource-id and string forms.
 */
package au.com.zenroto.android.feature.base.ui.activity.flow

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import au.com.zenroto.android.feature.base.ui.activity.helper.LeprechaunViewProvider
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.CancelOptionUiModel
import au.com.zenroto.android.feature.ui.view.contextualhelp.uimodel.ContextualHelpUiModel

interface FragmentScreenDispatcher : LeprechaunViewProvider {

    /**
     * FragmentDispatchManager passes 0 when a configuration has no animation.
     */
    fun next(fragment: Fragment, enterAnimation: Int = 0, exitAnimation: Int = 0)

    val visibleFragment: Fragment?

    fun showHelpBanner(contextualHelp: ContextualHelpUiModel)

    fun hideHelpBanner(isActionBarVisible: Boolean)

    fun showUpButton(flag: Boolean)

    fun updateTitle(@StringRes titleId: Int)

    fun updateSoftInputMode(mode: Int)

    fun showActionbar(flag: Boolean)

    fun showCancelOption(cancelOption: CancelOptionUiModel?)

    fun showBottomNavigation(flag: Boolean)

    fun finish()

    fun goToHomeScreen()

    fun showFlowViews(
        flowViewModel: BaseFlowUiModel?
    )

    override fun hideLeprechaun()

    override fun showErrorLeprechaun(messageId: Int)

    override fun showErrorLeprechaun(message: String)

    override fun showSuccessLeprechaun(messageId: Int)

    override fun showSuccessLeprechaun(message: String)
}
