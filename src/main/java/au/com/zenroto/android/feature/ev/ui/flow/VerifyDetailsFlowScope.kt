/*
 * Defines the scope contract for the verify-details host, binding it to
 * VerifyDetailsMultiFlowManager as its flow manager and to VerifyDetailsScopeAnnotation for
 * injection scoping. It also extends SingletonFlowScope, and implementers must supply a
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

interface VerifyDetailsFlowScope : FlowScope, FlowScope.SingletonFlowScope {
    /**
     * Scope marker placed on VerifyDetailsMultiFlowManager, so that class is created within this
     * scope.
     */
    @Scope
    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    annotation class VerifyDetailsScopeAnnotation

    override val dispatchManager: FragmentDispatchManager
    /**
     * The unchecked cast ignores the caller's `T`; a mismatched `T` fails only where the returned
     * class is used.
     */
    override fun <T : FlowManager?> getFlowManger(): Class<T> {
        return VerifyDetailsMultiFlowManager::class.java as Class<T>
    }

    override fun <T : Annotation?> getScopeAnnotation(): Class<T> {
        return VerifyDetailsScopeAnnotation::class.java as Class<T>
    }
}
