/*
 * Saves one collection point to the address book as a single-step flow and reports the outcome
 * through the hosting activity. Callers set collectionPoint and stepUpDetail first.
 * fragmentConfiguration then yields a configuration with no fragment, only an action that adjusts
 * the action bar and starts the save. Either outcome moves the flow to FINISHED and hands off to
 * the activity's dispatch manager. As a singleton, its fields persist between uses until reset
 * clears them.
 */
package au.com.zenroto.android.feature.ev.ui.flow

import android.os.Handler
import androidx.lifecycle.Lifecycle
import au.com.zenroto.android.feature.base.ui.activity.BaseActivity
import au.com.zenroto.android.feature.base.ui.activity.flow.BaseFlowConfiguration
import au.com.zenroto.android.feature.base.ui.activity.flow.Flow
import au.com.zenroto.android.feature.base.ui.activity.flow.FlowScope
import au.com.zenroto.android.feature.base.ui.activity.flow.FragmentScreenDispatcher
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.NoDialogCancelUiModel
import au.com.zenroto.android.feature.deliveryaddress.data.AddressBookCacheManager
import au.com.zenroto.android.feature.deliveryaddress.data.AddressBookManager
import au.com.zenroto.android.feature.deliveryaddress.model.CollectionPoint
import au.com.zenroto.android.feature.deliveryaddress.model.StepUpDetail
import au.com.zenroto.android.feature.ev.ui.VerifyDetailsFlowActivity
import au.com.zenroto.android.feature.ev.ui.VerifyIDActivity
import autodispose2.androidx.lifecycle.autoDispose
import javax.inject.Inject
import javax.inject.Singleton
import toothpick.InjectConstructor

@Singleton
@InjectConstructor
open class AddCollectionPointAPIFlow : BaseFlowConfiguration() {
    companion object {
        /**
         * Activity result codes that DigitalIdMultiFlowManager sets: onAddSuccess after a
         * completed save, onAddFailed with a message id after an error.
         */
        const val onAddSuccess = 200
        const val onAddFailed = 400
    }

    open var showUpButton: Boolean = true
    open var showCancelOption: Boolean = false
    open var stepUpDetail: StepUpDetail? = null
        get() = field
        set(value) {
            field = value
        }
    open var isIdVerified: Boolean = false
        get() = field
        set(value) {
            field = value
        }
    open var collectionPoint: CollectionPoint? = null
        get() = field
        set(value) {
            field = value
        }
    open var sourceTrack: String? = null

    @Inject
    open lateinit var addressBookManager: AddressBookManager

    @Inject
    open lateinit var addressBookCacheManager: AddressBookCacheManager

    override val fragmentConfiguration: FragmentConfiguration
        get() {
            // Every read of this property marks the terms as read on the current stepUpDetail, so
            // fetching the configuration has that side effect.
            stepUpDetail?.isTermsConditionsRead = true

            return FragmentConfiguration.Builder()
                    .showUpButton(showUpButton)
                    .showActionBar(showUpButton)
                    .action { fragmentScreenDispatcher ->
                        collectionPoint?.let { collectionPoint ->
                            Handler().post { showBackButton(fragmentScreenDispatcher) }
                            // The action bar change is posted to run after the current main-thread
                            // message, while the save is subscribed at once. Nothing happens when
                            // collectionPoint is null, and a dispatcher that is not a BaseActivity
                            // gets no save.
                            if (fragmentScreenDispatcher is BaseActivity) {
                                addCollectionPoint(collectionPoint, stepUpDetail, fragmentScreenDispatcher)
                            }
                        }
                    }
                    .build()
        }

    open val productType: String
        get() {
            // The checks run in order, so a point matching several predicates takes the first
            // match; for example, a parcel locker that also reports isCollectionPoint yields
            // PARCEL_LOCKER. A null point, or one that matches none, returns an empty string.
            if (collectionPoint?.isParcelLocker() == true) {
                return "PARCEL_LOCKER"
            }
            if (collectionPoint?.isCollectionPoint() == true) {
                return "PARCEL_COLLECT"
            }
            if (collectionPoint?.isPostOfficeBox() == true) {
                return "POB"
            }
            return ""
        }

    private fun addCollectionPoint(point: CollectionPoint, stepUp: StepUpDetail?, activity: BaseActivity) {
        // The subscription is tied to the activity's ON_STOP event. If the activity stops before
        // the save completes, the subscription is disposed, neither callback runs and the flow
        // state is left unchanged.
        addressBookManager.save(point, stepUp)
                .compose(activity.defaultOptions<Any>(true))
                .autoDispose(activity, Lifecycle.Event.ON_STOP)
                .subscribe({
                    // On both paths the flow state is moved before the dispatch manager is told.
                    moveToState(Flow.FlowState.FINISHED)
                    if (activity is FlowScope) {
                        activity.dispatchManager?.finish()
                    }
                }, {
                    moveToState(Flow.FlowState.FINISHED)
                    if (activity is FlowScope) {
                        activity.dispatchManager?.onError()
                    }
                })
    }

    private fun showBackButton(it: FragmentScreenDispatcher) {
        // The two verification activities always hide the action bar and up button. Other hosts
        // follow showUpButton and add a cancel option only when showCancelOption is set.
        if (it is VerifyIDActivity) {
            it.showActionbar(false)
            it.showUpButton(false)
        } else if (it is VerifyDetailsFlowActivity) {
            it.showActionbar(false)
            it.showUpButton(false)
        } else {
            it.showActionbar(showUpButton)
            it.showUpButton(showUpButton)

            if(showCancelOption) {
                it.showCancelOption(NoDialogCancelUiModel())
            }
        }
    }

    override val isFirstScreen: Boolean get() = true

    /**
     * Clears only the per-use data; showUpButton, showCancelOption and sourceTrack keep their
     * values, and DigitalIdMultiFlowManager sets the first two once at injection.
     */
    override fun reset() {
        stepUpDetail = null
        collectionPoint = null
        isIdVerified = false
    }
}
