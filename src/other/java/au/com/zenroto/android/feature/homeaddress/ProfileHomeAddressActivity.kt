/*
 * Hosts the home address flow. The activity's Toothpick scope gets a module that binds one
 * HomeAddressFlow built with FlowOptions(true). When the flow starts, the injected dispatch
 * manager opens that flow and moves to its first step. The back key steps backwards through the
 * flow and finishes the activity once back() returns false.
 */
package au.com.zenroto.android.feature.homeaddress

import android.os.Bundle

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.activity.KBaseActivity
import au.com.zenroto.android.feature.base.activity.flow.FlowOptions
import au.com.zenroto.android.feature.base.activity.flow.FragmentDispatchManager
import au.com.zenroto.android.feature.base.activity.flow.ScopeModuleBindingProvider
import au.com.zenroto.android.feature.homeaddress.flow.HomeAddressFlow
import au.com.zenroto.android.feature.homeaddress.flow.HomeAddressFlowScope

import javax.inject.Inject

import toothpick.Scope
import toothpick.ktp.binding.module

class ProfileHomeAddressActivity : KBaseActivity(), ScopeModuleBindingProvider,
    HomeAddressFlowScope {

    @Inject
    override lateinit var dispatchManager: FragmentDispatchManager

    override fun startFlow(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_common)

        dispatchManager.openFlow(HomeAddressFlow::class.java)
        dispatchManager.next()
    }

    override fun onBackPressed() {
        if (!dispatchManager.back()) {
            finish()
        }
    }

    override fun installScopeModule(scope: Scope) {
        scope.installModules(
            module {
                // toInstance binds this single object, so every injection of HomeAddressFlow in
                // the scope shares the same flow state.
                bind(HomeAddressFlow::class.java).toInstance(HomeAddressFlow(FlowOptions(true)))
            }
        )
    }
}
