/*
 * Connects the collection delegation flow to the shared flow code by returning its scope
 * annotation and its manager class. Both generic methods cast a fixed Class to the caller's type
 * parameter, so callers must ask for the matching type.
 */
package au.com.zenroto.android.feature.collectiondelegation.ui.flow

import au.com.zenroto.android.feature.base.ui.activity.flow.FlowManager
import au.com.zenroto.android.feature.base.ui.activity.flow.FlowScope
import au.com.zenroto.android.feature.base.ui.activity.flow.FragmentDispatchManager
import javax.inject.Scope
import kotlin.annotation.MustBeDocumented

interface CollectionDelegationFlowScope : FlowScope {

    /**
     * CollectionDelegationFlowManager is annotated with this, which places it in this scope.
     */
    @Scope
    @Retention(AnnotationRetention.RUNTIME)
    @MustBeDocumented
    annotation class CollectionDelegationFlowScopeAnnotation

    override val dispatchManager: FragmentDispatchManager

    override fun <T : Annotation?> getScopeAnnotation(): Class<T> {
        @Suppress("UNCHECKED_CAST")
        return CollectionDelegationFlowScopeAnnotation::class.java as Class<T>
    }

    override fun <T : FlowManager?> getFlowManger(): Class<T> {
        @Suppress("UNCHECKED_CAST")
        return CollectionDelegationFlowManager::class.java as Class<T>
    }
}
