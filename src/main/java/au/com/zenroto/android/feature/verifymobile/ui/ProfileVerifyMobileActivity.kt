/*
 * Activity opened by the verifymobile deep link that runs VerifyMobileFlow through its fragment
 * dispatcher. Setting up content inflates the layout, opens the flow and at once advances to its
 * first step. The flow instance itself is bound into the scope by installScopeModule, with
 * FlowOptions(false). Back steps the dispatcher and closes the activity once back() reports false,
 * while the cancel menu item records an analytics action and closes it directly.
 */
package au.com.zenroto.android.feature.verifymobile.ui

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import au.com.zenroto.android.feature.base.ui.activity.KBaseActivity
import au.com.zenroto.android.feature.base.ui.activity.flow.FlowOptions
import au.com.zenroto.android.feature.base.ui.activity.flow.FragmentDispatchManager
import au.com.zenroto.android.feature.base.ui.activity.flow.ScopeModuleBindingProvider
import au.com.zenroto.android.feature.verifymobile.ui.flow.VerifyMobileFlow
import au.com.zenroto.android.feature.verifymobile.ui.flow.VerifyMobileFlowScope

import com.airbnb.deeplinkdispatch.DeepLink

import javax.inject.Inject

import toothpick.Scope
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

@DeepLink("zenroto://verifymobile")
class ProfileVerifyMobileActivity : KBaseActivity(),
    ScopeModuleBindingProvider, VerifyMobileFlowScope {

    companion object {
        const val NO_FLAGS = 0
    }

    @Inject
    override lateinit var dispatchManager: FragmentDispatchManager

    override fun setUpContent(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_verify_mobile)

        // The flow has to be open before next(), which acts on the currently open flow.
        dispatchManager.openFlow(VerifyMobileFlow::class.java)
        dispatchManager.next()
    }

    override fun installScopeModule(scope: Scope?) {
        // Each call binds a fresh VerifyMobileFlow to the given scope; a null scope installs
        // nothing.
        scope?.installModules(module {
            bind<VerifyMobileFlow>().toInstance(VerifyMobileFlow(FlowOptions(false)))
        })
    }

    override fun onBackPressed() {
        // When back() returns false, no step handled the press, so the activity finishes.
        if (!dispatchManager.back()) {
            finish()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_cancel, menu)

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_cancel) {
            trackAction(R.string.analytics_category_profile, R.string.analytics_action_cancel)
            finish()
            // Returns false after finishing, so the cancel click is reported as not consumed.
            false
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
