/*
 * Defines the scope contract for the verify-ID host, binding it to DigitalIdFlowManager as its
 * flow manager and to VerifyIdScopeAnnotation for injection scoping. Implementers supply the
 * `dispatchManager`.
 */
package au.com.zenroto.android.feature.ev.ui.flow

import au.com.zenroto.android.feature.base.ui.activity.flow.FlowManager
import au.com.zenroto.android.feature.base.ui.activity.flow.FlowScope
import au.com.zenroto.android.feature.base.ui.activity.flow.FragmentDispatchManager
import java.lang.annotation.Documented
import java.lang.annotation.Retention
import java.lang.annotation.RetentionPolicy
import javax.inject.Scope

interface VerifyIdFlowScope : FlowScope {
    @Scope
    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    annotation class VerifyIdScopeAnnotation

    override val dispatchManager: FragmentDispatchManager
    /**
     * The unchecked cast ignores the caller's `T`; a mismatched type fails only where the returned
     * class is used.
     */
    override fun <T : FlowManager?> getFlowManger(): Class<T> {
        return DigitalIdFlowManager::class.java as Class<T>
    }

    override fun <T : Annotation?> getScopeAnnotation(): Class<T> {
        return VerifyIdScopeAnnotation::class.java as Class<T>
    }
}
