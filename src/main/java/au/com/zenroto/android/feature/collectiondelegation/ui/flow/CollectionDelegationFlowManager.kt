/*
 * Registers the single collection delegation flow in FlowManager's ret map under the flow's class
 * name once injection supplies it. It also names the landing-page state resource for analytics.
 */
package au.com.zenroto.android.feature.collectiondelegation.ui.flow

import au.com.zenroto.android.feature.base.ui.activity.flow.FlowManager
import javax.inject.Inject

@CollectionDelegationFlowScope.CollectionDelegationFlowScopeAnnotation
class CollectionDelegationFlowManager : FlowManager() {

    @Inject
    fun init() {
        ret[CollectionDelegationFlow::class.java.name] = collectionDelegationFlow
    }

    @Transient
    @Inject
    lateinit var collectionDelegationFlow: CollectionDelegationFlow

    override val analyticsTrackRes = R.string.cd_state_LandingPage
}
