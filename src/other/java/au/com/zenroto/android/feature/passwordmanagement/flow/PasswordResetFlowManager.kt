/*
 * Registers the injected reset flow in the inherited ret map, keyed by its class name. Injection
 * methods run after fields are injected, so passwordResetFlow is already set when init stores it.
 */
package au.com.zenroto.android.feature.passwordmanagement.flow

import au.com.zenroto.android.feature.base.activity.flow.FlowManager
import au.com.zenroto.android.feature.passwordmanagement.PasswordResetActivity

import javax.inject.Inject

@PasswordResetActivity.PasswordResetFlowScopeAnnotation
class PasswordResetFlowManager : FlowManager() {
    @Transient
    @Inject
    lateinit var passwordResetFlow: PasswordResetFlow

    @Inject
    fun init() {
        ret[PasswordResetFlow::class.java.name] = passwordResetFlow
    }
}
