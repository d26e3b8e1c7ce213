/*
 * Defines the onboarding injection scope. It dispatches fragments through a
 * FragmentDispatchManager built on this scope. It asks for OnBoardingMultiFlowManager as one
 * shared manager, bound to the scope annotation declared below.
 */
package au.com.zenroto.android.feature.postlogin.flow

import au.com.zenroto.android.feature.base.activity.flow.FlowManager
import au.com.zenroto.android.feature.base.activity.flow.FlowScope
import au.com.zenroto.android.feature.base.activity.flow.FragmentDispatchManager

import java.lang.annotation.Documented
import java.lang.annotation.Retention
import java.lang.annotation.RetentionPolicy

import javax.inject.Scope

interface OnBoardingMultiFlowScope : FlowScope {

    override fun getDispatchManager(): FragmentDispatchManager {
        // A new dispatch manager is created on each call.
        return FragmentDispatchManager(this)
    }

    override fun <T : FlowManager> getFlowManger(): Class<T> {
        // The cast is unchecked, so callers must ask for a type that OnBoardingMultiFlowManager
        // actually is.
        @Suppress("UNCHECKED_CAST")
        return OnBoardingMultiFlowManager::class.java as Class<T>
    }

    override fun getHasSingletonFlowManager(): Boolean {
        return true
    }

    override fun <T : Annotation> getScopeAnnotation(): Class<T> {
        @Suppress("UNCHECKED_CAST")
        return OnBoardingMultiFlowScopeAnnotation::class.java as Class<T>
    }

    /**
     * Runtime retention keeps this annotation visible to reflection, which the injector needs in
     * order to match the manager to this scope.
     */
    @Scope
    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    annotation class OnBoardingMultiFlowScopeAnnotation
}
