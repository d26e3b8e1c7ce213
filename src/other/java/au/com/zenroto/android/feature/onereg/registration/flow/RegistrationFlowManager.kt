/*
 * Flow manager for the registration scope; once injection calls init, it registers the injected
 * RegistrationFlow under that class's name.
 */
package au.com.zenroto.android.feature.onereg.registration.flow

import au.com.zenroto.android.feature.base.activity.flow.FlowManager
import javax.inject.Inject

@RegistrationFlowScope.RegistrationFlowScopeAnnotation
class RegistrationFlowManager : FlowManager() {
    @Inject
    @Transient
    lateinit var registrationFlow: RegistrationFlow

    @Inject
    fun init() {
        ret[RegistrationFlow::class.java.name] = registrationFlow
    }
}
