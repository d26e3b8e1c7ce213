/*
 * Binds the home address flow to its own injection scope. It supplies the scope annotation and
 * `HomeAddressFlowManager` as the manager class. Implementers must still provide the
 * `dispatchManager`.
 */
package au.com.zenroto.android.feature.homeaddress.ui.flow

import au.com.zenroto.android.feature.base.ui.activity.flow.FlowManager
import au.com.zenroto.android.feature.base.ui.activity.flow.FlowScope
import au.com.zenroto.android.feature.base.ui.activity.flow.FragmentDispatchManager
import javax.inject.Scope

interface HomeAddressFlowScope: FlowScope {

    @MustBeDocumented
    @Scope
    annotation class HomeAddressFlowScopeAnnotation

    override fun <T : Annotation?> getScopeAnnotation(): Class<T> {
        return HomeAddressFlowScopeAnnotation::class.java as Class<T>
    }

    override fun <T : FlowManager?> getFlowManger(): Class<T> {
        return HomeAddressFlowManager::class.java as Class<T>
    }

    override val dispatchManager: FragmentDispatchManager
}
