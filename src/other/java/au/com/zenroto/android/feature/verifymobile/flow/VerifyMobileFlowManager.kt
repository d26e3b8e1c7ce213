/*
 * Puts the injected VerifyMobileFlow into the inherited ret map, keyed by its class name, once
 * injection has finished.
 */
package au.com.zenroto.android.feature.verifymobile.flow

import au.com.zenroto.android.feature.base.activity.flow.FlowManager
import javax.inject.Inject

@VerifyMobileFlowScope.VerifyMobileFlowScopeAnnotation
class VerifyMobileFlowManager : FlowManager() {

    @Transient
    @Inject
    lateinit var verifyMobileNumberFlow: VerifyMobileFlow

    @Inject
    fun init() {
        ret[VerifyMobileFlow::class.java.name] = verifyMobileNumberFlow
    }
}
