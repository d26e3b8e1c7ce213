/*
 * Puts the injected HomeAddressFlow into the inherited ret map, keyed by its class name. init runs
 * as an injected method after field injection, so homeAddressFlow is already set when it reads it.
 */
package au.com.zenroto.android.feature.homeaddress.flow

import au.com.zenroto.android.feature.base.activity.flow.FlowManager
import javax.inject.Inject
import kotlin.jvm.Transient

@HomeAddressFlowScope.HomeAddressFlowScopeAnnotation
class HomeAddressFlowManager: FlowManager() {

    @Inject
    @Transient
    lateinit var homeAddressFlow: HomeAddressFlow

    @Inject
    @Suppress("UNUSED")
    fun init() {
        ret[HomeAddressFlow::class.java.name] = homeAddressFlow
    }
}
