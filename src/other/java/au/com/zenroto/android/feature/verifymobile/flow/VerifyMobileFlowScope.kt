/*
 * Declares the injection scope annotation for the verification flow. It also restates the
 * FlowScope members an implementation must supply: that annotation, the flow manager class,
 * whether the manager is a singleton, and the dispatch manager.
 */
package au.com.zenroto.android.feature.verifymobile.flow

import au.com.zenroto.android.feature.base.activity.flow.FlowManager
import au.com.zenroto.android.feature.base.activity.flow.FlowScope
import au.com.zenroto.android.feature.base.activity.flow.FragmentDispatchManager
import java.lang.annotation.Documented
import java.lang.annotation.Retention
import java.lang.annotation.RetentionPolicy
import javax.inject.Scope

interface VerifyMobileFlowScope : FlowScope {

    /**
     * Runtime retention lets the injector read this annotation by reflection where it marks
     * VerifyMobileFlowManager.
     */
    @Scope
    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    annotation class VerifyMobileFlowScopeAnnotation

    override fun <T : Annotation> getScopeAnnotation(): Class<T>

    override fun <T : FlowManager> getFlowManger(): Class<T>

    override fun getHasSingletonFlowManager(): Boolean

    override fun getDispatchManager(): FragmentDispatchManager
}
