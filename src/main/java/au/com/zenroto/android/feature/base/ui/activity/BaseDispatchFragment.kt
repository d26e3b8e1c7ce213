/*
 * Fragment base that holds a FragmentDispatchManager and puts its flow's analytics track resource
 * ahead of the inherited ones.
 */
package au.com.zenroto.android.feature.base.ui.activity

import au.com.zenroto.android.feature.base.ui.activity.flow.FragmentDispatchManager
import toothpick.ktp.delegate.EagerDelegateProvider

open class BaseDispatchFragment : KBaseFragment() {

    /**
     * This is resolved through Toothpick's eager delegate provider.
     */
    val dispatchManager by EagerDelegateProvider(FragmentDispatchManager::class.java)

    override val integratedTrackRes: IntArray
        get() {
            // The getter rebuilds the array on each read. A value of -1 leaves the inherited array
            // unchanged. For example, 7 with inherited [3] gives [7, 3].
            return if (dispatchManager.flowManager.analyticsTrackRes != -1) {
                val flowAnalyticsTrackRes = dispatchManager.flowManager.analyticsTrackRes
                intArrayOf(flowAnalyticsTrackRes) + super.integratedTrackRes
            } else {
                super.integratedTrackRes
            }
        }
}
