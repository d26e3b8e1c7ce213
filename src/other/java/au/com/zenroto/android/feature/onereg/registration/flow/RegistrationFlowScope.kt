/*
 * Declares the registration scope annotation and restates FlowScope's members. Implementations
 * supply the scope annotation, the flow manager class, the dispatch manager and whether the flow
 * manager is a singleton.
 */
package au.com.zenroto.android.feature.onereg.registration.flow

import au.com.zenroto.android.feature.base.activity.flow.FlowManager
import au.com.zenroto.android.feature.base.activity.flow.FlowScope
import au.com.zenroto.android.feature.base.activity.flow.FragmentDispatchManager
import javax.inject.Scope

interface RegistrationFlowScope : FlowScope {

    @Scope
    @MustBeDocumented
    @Retention(AnnotationRetention.RUNTIME)
    annotation class RegistrationFlowScopeAnnotation

    override fun <T : Annotation> getScopeAnnotation(): Class<T>

    override fun <T : FlowManager> getFlowManger(): Class<T>

    override fun getDispatchManager(): FragmentDispatchManager

    override fun getHasSingletonFlowManager(): Boolean
}
