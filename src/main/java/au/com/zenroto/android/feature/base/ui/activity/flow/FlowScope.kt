package au.com.zenroto.android.feature.base.ui.activity.flow

interface FlowScope {

    /**
     *  A dispatch manager must be distinct for a certain scope.
     *  Make sure the library consumer defines a scope which has already been bound
     *  and installed.
     */
    val dispatchManager: FragmentDispatchManager

    /**
     * Returns the FlowManager class to bind for this scope.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : FlowManager?> getFlowManger(): Class<T>

    /**
     * Override and return true if getFlowManager returns a singleton with
     * data persistence from a certain scope. Use your own discretion for
     * clearing the flow data within its Flows.
     */
    val hasSingletonFlowManager: Boolean
        get() = false

    /**
     * Returns the scope annotation class this flow is bound under.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Annotation?> getScopeAnnotation(): Class<T>

    /**
     * Empty marker interface with no members.
     */
    interface SingletonFlowScope {
    }
}
