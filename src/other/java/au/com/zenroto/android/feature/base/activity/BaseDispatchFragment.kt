/*
 * Adds an eagerly injected dispatch manager and, when its flow manager's analytics resource is not
 * -1, puts that resource in front of the inherited tracking resources.
 */
package au.com.zenroto.android.feature.base.activity

import au.com.zenroto.android.feature.base.activity.flow.FragmentDispatchManager
import toothpick.ktp.delegate.EagerDelegateProvider

open class BaseDispatchFragment : KBaseFragment() {
    val dispatchManager: FragmentDispatchManager by EagerDelegateProvider(FragmentDispatchManager::class.java)
    override val integratedTrackRes: IntArray
        get() {
            // For example, a flow resource 7 with inherited [3, 5] yields [7, 3, 5].
            val trackRes = if (dispatchManager.flowManager.analyticsTrackRes != -1) {
                intArrayOf(dispatchManager.flowManager.analyticsTrackRes) + (super.integratedTrackRes ?: intArrayOf())
            } else super.integratedTrackRes
            return trackRes
        }
}
