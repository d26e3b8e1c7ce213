package au.com.zenroto.android.feature.base.activity.flow

import java.lang.annotation.Annotation

/**
 * Names the FlowManager class and scope annotation that a flow is bound under.
 */
interface FlowScope {

    // Flag which is turned on for the flow with singleton scope
    interface SingletonFlowScope

    fun <T : FlowManager> getFlowManger(): Class<T>

    fun <T : Annotation> getScopeAnnotation(): Class<T>

    val hasSingletonFlowManager: Boolean

    val dispatchManager: FragmentDispatchManager
}
