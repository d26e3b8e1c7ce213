/*
 * Binds any implementing screen to AddCollectionPointFlowManager and to its own scope annotation,
 * which it reports through the two default methods. Each implementer still has to supply the
 * dispatch manager. The nested annotation is kept at runtime and marked as a javax.inject scope.
 */
package au.com.zenroto.android.feature.collectionpoint.ui.flow

import au.com.zenroto.android.feature.base.ui.activity.flow.FlowManager
import au.com.zenroto.android.feature.base.ui.activity.flow.FlowScope
import au.com.zenroto.android.feature.base.ui.activity.flow.FragmentDispatchManager
import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import kotlin.annotation.MustBeDocumented

interface AddCollectionPointFlowScope : FlowScope {

    /**
     * The unchecked cast returns the same class whatever T the caller asks for.
     */
    override fun <T : FlowManager?> getFlowManger(): Class<T> {
        return AddCollectionPointFlowManager::class.java as Class<T>
    }

    override fun <T : Annotation?> getScopeAnnotation(): Class<T> {
        return AddCollectionPointFlowScopeAnnotation::class.java as Class<T>
    }

    override val dispatchManager: FragmentDispatchManager

    @MustBeDocumented
    @Retention(AnnotationRetention.RUNTIME)
    @Scope
    annotation class AddCollectionPointFlowScopeAnnotation

}
