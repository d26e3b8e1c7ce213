/*
 * Extends the verification manager to run a document check followed by saving a collection point,
 * then turns the outcome into an activity result. Both flows are registered by class name during
 * injection. onError and onFinish build configurations with no fragment, only an action. On a
 * VerifyIDAddCollectionPointActivity host, that action sets a result code and closes the activity;
 * on any other host it does nothing.
 */
package au.com.zenroto.android.feature.ev.ui.flow

import android.content.Intent
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.ui.activity.flow.BaseFlowConfiguration
import au.com.zenroto.android.feature.base.ui.activity.flow.Flow
import au.com.zenroto.android.feature.ev.ui.VerifyIDAddCollectionPointActivity
import javax.inject.Inject

@VerifyIdMultiFlowScope.VerifyIdMultiScopeAnnotation
open class DigitalIdMultiFlowManager : DigitalIdFlowManager() {
    @Inject
    @Transient
    open lateinit var addCollectionPointAPIFlow: AddCollectionPointAPIFlow

    override val analyticsTrackRes: Int = R.string.analytics_verify_id

    @Inject
    open fun initFlows() {
        // Uses the same key as the inherited init, so the entry is overwritten rather than
        // duplicated.
        ret[DigitalIdFlow::class.java.name] = digitalIdFlow
        ret[AddCollectionPointAPIFlow::class.java.name] = addCollectionPointAPIFlow

        // Forces the injected AddCollectionPointAPIFlow to hide the up button, action bar and
        // cancel option; that flow's reset does not restore these.
        addCollectionPointAPIFlow.showCancelOption = false
        addCollectionPointAPIFlow.showUpButton = false
    }

    override fun onError(flow: Flow): BaseFlowConfiguration.FragmentConfiguration =
            BaseFlowConfiguration.FragmentConfiguration.Builder().action { fragmentScreenDispatcher ->
                if (fragmentScreenDispatcher is VerifyIDAddCollectionPointActivity) {
                    // Marks the ID as verified even when the save failed. The message is the
                    // parcel locker text only for lockers, and the parcel collect text otherwise,
                    // including when no point is set.
                    addCollectionPointAPIFlow.isIdVerified = true

                    val error = if (addCollectionPointAPIFlow.collectionPoint?.isParcelLocker() == true) {
                        R.string.parcel_locker_add_failure
                    } else {
                        R.string.parcel_collect_add_failure
                    }

                    fragmentScreenDispatcher.setResult(AddCollectionPointAPIFlow.onAddFailed, Intent().putExtra("messageId", error))
                    fragmentScreenDispatcher.finish()
                }
            }.build()

    override fun onFinish(): BaseFlowConfiguration.FragmentConfiguration =
            BaseFlowConfiguration.FragmentConfiguration.Builder().action { fragmentScreenDispatcher ->
                if (fragmentScreenDispatcher is VerifyIDAddCollectionPointActivity) {
                    addCollectionPointAPIFlow.isIdVerified = true
                    // Success carries no extras, only the onAddSuccess code.
                    fragmentScreenDispatcher.setResult(AddCollectionPointAPIFlow.onAddSuccess)
                    fragmentScreenDispatcher.finish()
                }
            }.build()

    override fun reset() {
        for (item in ret.values) {
            item.moveToState(Flow.FlowState.INITIALIZED)
            item.reset()
        }
    }
}
