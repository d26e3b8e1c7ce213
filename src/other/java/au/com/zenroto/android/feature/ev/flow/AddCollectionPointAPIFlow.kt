/*
 * Saves a collection point to the address book once the user confirms, then ends the flow and
 * hands the outcome to the host activity's dispatch manager. Callers fill in collectionPoint and
 * stepUpDetail before the fragment configuration's action runs, and reset clears them again. The
 * action posts a learn-more listener and, for BaseActivity hosts, starts the save. The save's
 * subscription marks the flow FINISHED and calls finish or onError on the dispatch manager.
 * showBackButton sets the dispatcher's chrome from the same flags that the fragment configuration
 * reads.
 */
package au.com.zenroto.android.feature.ev.flow

import android.os.Handler

import androidx.lifecycle.Lifecycle

import au.com.zenroto.android.feature.base.activity.BaseActivity
import au.com.zenroto.android.feature.base.activity.flow.BaseFlowConfiguration
import au.com.zenroto.android.feature.base.activity.flow.BackActionHelper
import au.com.zenroto.android.feature.base.activity.flow.Flow
import au.com.zenroto.android.feature.base.activity.flow.FlowScope
import au.com.zenroto.android.feature.base.activity.flow.FragmentScreenDispatcher
import au.com.zenroto.android.feature.base.activity.webbrowser.NoDialogCancelUiModel
import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.CollectionPoint
import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.StepUpDetail
import au.com.zenroto.android.feature.deliveryaddress.service.AddressBookCacheManager
import au.com.zenroto.android.feature.deliveryaddress.service.AddressBookManager
import au.com.zenroto.android.feature.ev.VerifyDetailsFlowActivity
import au.com.zenroto.android.feature.ev.VerifyIDActivity

import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider

import javax.inject.Inject
import javax.inject.Singleton

import listener.LearnMoreClickListener

import toothpick.InjectConstructor

@InjectConstructor
@Singleton
open class AddCollectionPointAPIFlow : BaseFlowConfiguration() {

    companion object {
        /**
         * Activity result codes that DigitalIdMultiFlowManager passes to setResult: 400 after a
         * failed save, 200 after a successful one.
         */
        const val onAddFailed = 400
        const val onAddSuccess = 200
    }

    @Inject
    open lateinit var addressBookManager: AddressBookManager

    @Inject
    open lateinit var addressBookCacheManager: AddressBookCacheManager

    /**
     * Must be set before the action runs; while it is null the action neither posts the listener
     * nor saves anything.
     */
    open var collectionPoint: CollectionPoint? = null
    open var isIdVerified: Boolean = false
    /**
     * Passed unchanged to saveAddress and may be null; getFragmentConfiguration marks its terms
     * and conditions as read.
     */
    open var stepUpDetail: StepUpDetail? = null
    open var sourceTrack: String? = null
    /**
     * DigitalIdMultiFlowManager sets both flags to false when it registers this flow, which hides
     * the up button, action bar and cancel option.
     */
    open var showCancelOption: Boolean = false
    open var showUpButton = true

    override fun isFirstScreen(): Boolean {
        return true
    }

    /**
     * The save is composed with the activity's default options and subscribed with AutoDispose, so
     * the stream is dropped when the activity stops and neither callback runs after that.
     */
    private fun addCollectionPoint(collectionPoint: CollectionPoint, stepUpDetail: StepUpDetail?, activity: BaseActivity) {
        // Disposed once the activity stops
        AutoDispose.autoDisposable(
            AndroidLifecycleScopeProvider.from(activity.lifecycle, Lifecycle.Event.ON_STOP)
        )
            .apply(
                addressBookManager.saveAddress(collectionPoint, stepUpDetail)
                    .compose(activity.defaultOptions(true))
            ).subscribe(
                {
                    // The state is set before the dispatch manager is called, so the manager
                    // already sees this flow as finished on either outcome; hosts that are not a
                    // FlowScope only get the state change.
                    moveToState(Flow.FlowState.FINISHED)
                    if (activity is FlowScope) {
                        activity.dispatchManager?.finish()
                    }
                }
                , {
                    moveToState(Flow.FlowState.FINISHED)
                    if (activity is FlowScope) {
                        activity.dispatchManager?.onError()
                    }
                }
            )
    }

    override fun getFragmentConfiguration(): FragmentConfiguration {

        // This runs every time the configuration is requested, not only when the action fires.
        stepUpDetail?.setTermsConditionsRead(true)
        return FragmentConfiguration.Builder()
            .showUpButton(showUpButton)
            .showActionBar(showUpButton)
            .action {
                // it is the host handed to the action; a host that is not a BaseActivity gets the
                // learn-more post but no save.
                collectionPoint?.let { safeCollectionPoint ->
                    Handler().post(LearnMoreClickListener(this, it))
                    if (it is BaseActivity)
                        addCollectionPoint(safeCollectionPoint, stepUpDetail, it)
                }
            }.build()
    }

    override fun onBackAction() {
        BackActionHelper.handleBackAction(this)
    }

    override fun reset() {
        stepUpDetail = null
        collectionPoint = null
        isIdVerified = false
    }

    fun showBackButton(dispatcher: FragmentScreenDispatcher) {
        // Both verify activities always hide the action bar and up button whatever the flags say;
        // any other dispatcher follows showUpButton and gets a cancel option only when
        // showCancelOption is true.
        when (dispatcher) {
            is VerifyIDActivity -> {
                dispatcher.showActionbar(false)
                dispatcher.showUpButton(false)
            }
            is VerifyDetailsFlowActivity -> {
                dispatcher.showActionbar(false)
                dispatcher.showUpButton(false)
            }
            else -> {
                dispatcher.showActionbar(showUpButton)
                dispatcher.showUpButton(showUpButton)
                if (showCancelOption) {
                    dispatcher.showCancelOption(NoDialogCancelUiModel())
                }
            }
        }
    }

    /**
     * Checks run in order (locker, then collection point, then PO box) and the first match wins,
     * so a point that answers true to two checks takes the earlier label.
     */
    open fun getProductType() = if (collectionPoint?.isParcelLocker() == true) {
        "PARCEL_LOCKER"
    } else if (collectionPoint?.isCollectionPoint() == true) {
        "PARCEL_COLLECT"
    } else if (collectionPoint?.isPostOfficeBox() == true) {
        "POB"
    } else {
        ""
    }
}
