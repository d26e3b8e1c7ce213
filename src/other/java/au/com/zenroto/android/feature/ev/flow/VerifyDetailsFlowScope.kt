/*
 * Scope interface for the verify-details flow, joining `FlowScope` with its singleton variant,
 * plus its injection scope annotation.
 */
package au.com.zenroto.android.feature.ev.flow

import au.com.zenroto.android.feature.base.activity.flow.FlowScope

import javax.inject.Scope

interface VerifyDetailsFlowScope : FlowScope, FlowScope.SingletonFlowScope {
    @Scope
    @MustBeDocumented
    @Retention(AnnotationRetention.RUNTIME)
    annotation class VerifyDetailsScopeAnnotation
}
