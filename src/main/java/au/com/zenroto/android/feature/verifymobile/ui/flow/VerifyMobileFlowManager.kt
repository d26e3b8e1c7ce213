/*
 * Registers the injected VerifyMobileFlow in the inherited ret map, keyed by its class name.
 */
package au.com.zenroto.android.feature.verifymobile.ui.flow

import au.com.zenroto.android.feature.base.ui.activity.flow.FlowManager
import au.com.zenroto.android.feature.verifymobile.ui.flow.VerifyMobileFlowScope.VerifyMobileFlowScopeAnnotation
import javax.inject.Inject

@VerifyMobileFlowScopeAnnotation
class VerifyMobileFlowManager : FlowManager() {

    @Inject
    @Transient
    lateinit var verifyMobileNumberFlow: VerifyMobileFlow

    @Inject
    fun init() {
        ret[VerifyMobileFlow::class.java.name] = verifyMobileNumberFlow
    }
}
