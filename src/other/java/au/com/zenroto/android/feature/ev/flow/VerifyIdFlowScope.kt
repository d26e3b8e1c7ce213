/*
 * Scope interface for the verify-ID flow and its runtime-retained injection scope annotation.
 */
package au.com.zenroto.android.feature.ev.flow

import au.com.zenroto.android.feature.base.activity.flow.FlowScope

import javax.inject.Scope

interface VerifyIdFlowScope : FlowScope {
    @Scope
    @MustBeDocumented
    @Retention(AnnotationRetention.RUNTIME)
    annotation class VerifyIdScopeAnnotation
}
