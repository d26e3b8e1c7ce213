/*
 * Hosts the home-address flow. It installs a scope module that binds a navigation model and a
 * HomeAddressFlow, then during content setup opens that flow and moves to its first step. Back
 * presses go to the dispatch manager first, and the activity closes only when the manager cannot
 * go back.
 */
package au.com.zenroto.android.feature.homeaddress.ui

import android.os.Bundle

import au.com.zenroto.android.feature.base.ui.activity.KBaseActivity
import au.com.zenroto.android.feature.base.ui.activity.flow.FlowOptions
import au.com.zenroto.android.feature.base.ui.activity.flow.FragmentDispatchManager
import au.com.zenroto.android.feature.base.ui.activity.flow.ScopeModuleBindingProvider
import au.com.zenroto.android.feature.homeaddress.ui.flow.HomeAddressFlow
import au.com.zenroto.android.feature.homeaddress.ui.flow.HomeAddressFlowScope

import javax.inject.Inject

import toothpick.Scope
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

class ProfileHomeAddressActivity : KBaseActivity(), ScopeModuleBindingProvider, HomeAddressFlowScope {

    @Inject
    override lateinit var dispatchManager: FragmentDispatchManager

    /**
     * The flow is opened before next() so the dispatch manager has a flow to step through.
     */
    override fun setUpContent(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_home_address)
        dispatchManager.openFlow(HomeAddressFlow::class.java)
        dispatchManager.next()
    }

    /**
     * A null scope installs nothing.
     */
    override fun installScopeModule(scope: Scope?) {
        scope?.installModules(module {
            bind<ProfileHomeAddressActivityNavigationModel>().toInstance(ProfileHomeAddressActivityNavigationModel())
            // One HomeAddressFlow per activity scope, so every step works on the same instance.
            bind<HomeAddressFlow>().toInstance(HomeAddressFlow(FlowOptions(true)))
        })
    }

    override fun onBackPressed() {
        if (!dispatchManager.back()) finish()
    }
}
