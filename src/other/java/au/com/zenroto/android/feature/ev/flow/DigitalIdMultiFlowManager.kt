/*
 * Extends the digital ID manager so that an ID check can be followed by saving a collection point.
 * It registers that save flow next to the digital ID flow. The onFinish and onError actions finish
 * a VerifyIDAddCollectionPointActivity host with a result code.
 */
package au.com.zenroto.android.feature.ev.flow

import android.content.Intent

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.activity.flow.BaseFlowConfiguration
import au.com.zenroto.android.feature.base.activity.flow.Flow
import au.com.zenroto.android.feature.ev.VerifyIDAddCollectionPointActivity

import javax.inject.Inject

@VerifyIdMultiFlowScope.VerifyIdMultiScopeAnnotation
open class DigitalIdMultiFlowManager : DigitalIdFlowManager() {

    @Transient
    @Inject
    open lateinit var addCollectionPointAPIFlow: AddCollectionPointAPIFlow

    /**
     * The digital ID key is written again here; writing to the same key only replaces the entry.
     * Switching both flags off means showBackButton hides the bar and up button and adds no cancel
     * option.
     */
    @Inject
    open fun initFlows() {
        ret[DigitalIdFlow::class.java.name] = digitalIdFlow
        ret[AddCollectionPointAPIFlow::class.java.name] = addCollectionPointAPIFlow
        addCollectionPointAPIFlow.showCancelOption = false
        addCollectionPointAPIFlow.showUpButton = false
    }

    override val analyticsTrackRes: Int = R.string.analytics_verify_id

    /**
     * The returned action acts only on a VerifyIDAddCollectionPointActivity host; for any other
     * host it does nothing. The message is the parcel locker one only for a locker, and the parcel
     * collect one otherwise, which includes a null collection point.
     */
    override fun onError(activeFlow: Flow): BaseFlowConfiguration.FragmentConfiguration {
        return BaseFlowConfiguration.FragmentConfiguration.Builder()
            .action {
                if (it is VerifyIDAddCollectionPointActivity) {
                    addCollectionPointAPIFlow.isIdVerified = true
                    val messageId =
                        if (addCollectionPointAPIFlow.collectionPoint?.isParcelLocker() == true) {
                            R.string.parcel_locker_add_failure
                        } else {
                            R.string.parcel_collect_add_failure
                        }

                    it.setResult(
                        AddCollectionPointAPIFlow.onAddFailed, Intent()
                            .putExtra("messageId", messageId)
                    )
                    it.finish()
                }
            }.build()
    }

    /**
     * For the same host type, a successful save returns onAddSuccess (200) with no extras and
     * closes the activity.
     */
    override fun onFinish(): BaseFlowConfiguration.FragmentConfiguration {
        return BaseFlowConfiguration.FragmentConfiguration.Builder()
            .action {
                if (it is VerifyIDAddCollectionPointActivity) {
                    addCollectionPointAPIFlow.isIdVerified = true
                    it.setResult(AddCollectionPointAPIFlow.onAddSuccess)
                    it.finish()
                }
            }.build()
    }

    override fun reset() {
        ret.values.forEach {
            it.moveToState(Flow.FlowState.INITIALIZED)
            it.reset()
        }
    }
}
