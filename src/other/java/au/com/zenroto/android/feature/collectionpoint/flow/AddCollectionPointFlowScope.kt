/*
 * Declares the scope for adding a collection point, with a runtime-retained scope annotation that
 * tags AddCollectionPointFlowManager. Implementers supply the annotation class, the singleton
 * flag, an optional dispatch manager and the manager class.
 */
package au.com.zenroto.android.feature.collectionpoint.flow

import au.com.zenroto.android.feature.base.activity.flow.FlowManager
import au.com.zenroto.android.feature.base.activity.flow.FlowScope
import au.com.zenroto.android.feature.base.activity.flow.FragmentDispatchManager

import javax.inject.Scope

interface AddCollectionPointFlowScope : FlowScope {
    @MustBeDocumented
    @Retention(AnnotationRetention.RUNTIME)
    @Scope
    annotation class AddCollectionPointFlowScopeAnnotation

    override fun <T : Annotation?> getScopeAnnotation(): Class<T>

    override val hasSingletonFlowManager: Boolean

    override val dispatchManager: FragmentDispatchManager?

    override fun <T : FlowManager<*>?> getFlowManger(): Class<T>
}
