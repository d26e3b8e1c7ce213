/*
 * Flow manager for the collection delegation scope. Once injection completes, it registers the
 * injected flow in ret under the flow class's name.
 */
package au.com.zenroto.android.feature.collectiondelegation.flow

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.activity.flow.FlowManager
import javax.inject.Inject

@CollectionDelegationFlowScope.CollectionDelegationFlowScopeAnnotation
class CollectionDelegationFlowManager : FlowManager() {

    @Transient
    @Inject
    lateinit var collectionDelegationFlow: CollectionDelegationFlow

    override val analyticsTrackRes = R.string.analytics_collection_delegation

    @Inject
    fun init() {
        ret.put(CollectionDelegationFlow::class.java.name, collectionDelegationFlow)
    }
}
