/*
 * Describes the collection delegation flow scope to the flow framework: its scope annotation, a
 * non-singleton flow manager, and which manager class to use. Implementers need to supply only
 * getDispatchManager.
 */
package au.com.zenroto.android.feature.collectiondelegation.flow

import au.com.zenroto.android.feature.base.activity.flow.FlowManager
import au.com.zenroto.android.feature.base.activity.flow.FlowScope
import au.com.zenroto.android.feature.base.activity.flow.FragmentDispatchManager
import javax.inject.Scope

interface CollectionDelegationFlowScope : FlowScope {

    @MustBeDocumented
    @Retention(AnnotationRetention.RUNTIME)
    @Scope
    annotation class CollectionDelegationFlowScopeAnnotation

    override fun <T : Annotation> getScopeAnnotation(): Class<T> {
        // The cast is unchecked because the caller chooses T while the returned class is fixed.
        @Suppress("UNCHECKED_CAST")
        return CollectionDelegationFlowScopeAnnotation::class.java as Class<T>
    }

    override fun getHasSingletonFlowManager(): Boolean {
        return false
    }

    override fun <T : FlowManager> getFlowManger(): Class<T> {
        @Suppress("UNCHECKED_CAST")
        return CollectionDelegationFlowManager::class.java as Class<T>
    }

    override fun getDispatchManager(): FragmentDispatchManager
}
