/*
 * Tells the flow framework how the home-address flow is scoped. It supplies the scope annotation
 * and HomeAddressFlowManager as the manager class. It also selects activity-level fragment
 * dispatch and turns off the singleton flow manager. Each answer is a default method, so
 * implementers inherit it unless they override it.
 */
package au.com.zenroto.android.feature.homeaddress.flow

import au.com.zenroto.android.feature.base.activity.flow.FlowManager
import au.com.zenroto.android.feature.base.activity.flow.FlowScope
import au.com.zenroto.android.feature.base.activity.flow.FragmentDispatchManager
import javax.inject.Scope

interface HomeAddressFlowScope: FlowScope {

    @MustBeDocumented
    @Retention(AnnotationRetention.RUNTIME)
    @Scope
    annotation class HomeAddressFlowScopeAnnotation

    override fun getHasSingletonFlowManager(): Boolean {
        return false
    }

    override fun getDispatchManager(): FragmentDispatchManager {
        return FragmentDispatchManager.Activity
    }

    /**
     * T is chosen by the caller and the cast is unchecked, so asking for a mismatched type fails
     * only where the result is used.
     */
    override fun <T : Annotation> getScopeAnnotation(): Class<T> {
        @Suppress("UNCHECKED_CAST")
        return HomeAddressFlowScopeAnnotation::class.java as Class<T>
    }

    override fun <T : FlowManager> getFlowManger(): Class<T> {
        @Suppress("UNCHECKED_CAST")
        return HomeAddressFlowManager::class.java as Class<T>
    }
}
