/*
 * Describes the onboarding injection scope. It supplies a dispatch manager and names
 * OnBoardingMultiFlowManager as the flow manager and OnBoardingMultiFlowScopeAnnotation as the
 * scope annotation.
 */
package au.com.zenroto.android.feature.postlogin.ui.flow

import au.com.zenroto.android.feature.base.ui.activity.flow.FlowManager
import au.com.zenroto.android.feature.base.ui.activity.flow.FlowScope
import au.com.zenroto.android.feature.base.ui.activity.flow.FragmentDispatchManager

import javax.inject.Scope

interface OnBoardingMultiFlowScope : FlowScope {
    @Scope
    @MustBeDocumented
    @Retention(AnnotationRetention.RUNTIME)
    annotation class OnBoardingMultiFlowScopeAnnotation

    override val dispatchManager: FragmentDispatchManager

    /**
     * The unchecked cast returns this fixed class whatever T the caller asks for.
     */
    override fun <T : FlowManager?> getFlowManger(): Class<T> {
        return OnBoardingMultiFlowManager::class.java as Class<T>
    }

    override fun <T : Annotation?> getScopeAnnotation(): Class<T> {
        return OnBoardingMultiFlowScopeAnnotation::class.java as Class<T>
    }

}
