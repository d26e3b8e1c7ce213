package au.com.zenroto.android.feature.verifymobile

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.activity.KBaseActivity
import au.com.zenroto.android.feature.base.activity.flow.FlowOptions
import au.com.zenroto.android.feature.base.activity.flow.FragmentDispatchManager
import au.com.zenroto.android.feature.base.activity.flow.ScopeModuleBindingProvider
import au.com.zenroto.android.feature.verifymobile.flow.VerifyMobileFlow
import au.com.zenroto.android.feature.verifymobile.flow.VerifyMobileFlowScope
import com.airbnb.deeplinkdispatch.DeepLink
import toothpick.Scope
import toothpick.ktp.binding.module
import javax.inject.Inject

@DeepLink("zenroto://verifymobile")
class ProfileVerifyMobileActivity : KBaseActivity(),
    ScopeModuleBindingProvider,
    VerifyMobileFlowScope {

    @Inject override lateinit var dispatchManager: FragmentDispatchManager

    override fun setUpView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_common)

        // Opening the flow alone shows nothing; next() is what displays the first step.
        dispatchManager.openFlow(VerifyMobileFlow::class.java)
        dispatchManager.next()
    }

    override fun installScopeModule(scope: Scope) {
        scope.installModules(module {
            // A single shared instance whose back navigation does not jump to the flow's
            // beginning.
            bind(VerifyMobileFlow::class.java).toInstance(VerifyMobileFlow(
                    flowOptions = FlowOptions(doesBackJumpToBeginningOfFlow = false)
            ))
        })
    }

    override fun onBackPressed() {
        // back() returning false means there is no earlier step, so the activity closes.
        if (!dispatchManager.back()) {
            finish()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.cancel_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menuCancel) {
            trackAction(R.string.analytics_button, R.string.analytics_close)
            finish()
            // Returns false even though the item was handled and the activity is already
            // finishing.
            return false
        }

        return super.onOptionsItemSelected(item)
    }
}
