/*
 * Registers the injected `HomeAddressFlow` in the manager's `ret` map, keyed by its class name.
 * Fields are injected before `@Inject` methods run, so the flow is set by the time `init` is
 * called.
 */
package au.com.zenroto.android.feature.homeaddress.ui.flow

import au.com.zenroto.android.feature.base.ui.activity.flow.FlowManager
import javax.inject.Inject

@HomeAddressFlowScope.HomeAddressFlowScopeAnnotation
class HomeAddressFlowManager: FlowManager() {
    @Inject
    @Transient
    lateinit var homeAddressFlow: HomeAddressFlow

    @Inject
    fun init() {
        ret[HomeAddressFlow::class.java.name] = homeAddressFlow
    }

}
