/*
 * Gives the verify-mobile flow its own injection scope. The default methods return
 * VerifyMobileFlowManager as the manager class and VerifyMobileFlowScopeAnnotation as the scope
 * marker. Implementers still supply dispatchManager.
 */
package au.com.zenroto.android.feature.verifymobile.ui.flow

import au.com.zenroto.android.feature.base.ui.activity.flow.FlowManager
import au.com.zenroto.android.feature.base.ui.activity.flow.FlowScope
import au.com.zenroto.android.feature.base.ui.activity.flow.FragmentDispatchManager
import java.lang.annotation.Documented
import javax.inject.Scope

interface VerifyMobileFlowScope: FlowScope {

    override fun <T : FlowManager?> getFlowManger(): Class<T> {
        return VerifyMobileFlowManager::class.java as Class<T>
    }

    override fun <T : Annotation?> getScopeAnnotation(): Class<T> {
        return VerifyMobileFlowScopeAnnotation::class.java as Class<T>
    }

    override val dispatchManager: FragmentDispatchManager

    /**
     * RUNTIME retention lets the injector read this scope marker by reflection.
     */
    @Scope
    @Documented
    @Retention(AnnotationRetention.RUNTIME)
    annotation class VerifyMobileFlowScopeAnnotation

}
