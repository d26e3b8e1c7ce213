/*
 * Hosts the add-collection-point screen and drives a chain of flows through the injected
 * FragmentDispatchManager. On setup or a new intent it opens AddCollectionPointFlow with options
 * from the navigation model. A preset collection point skips straight to a step-up check;
 * otherwise the flow advances normally. The step-up check, also reached from onSelected, asks
 * EVManager for a status and then routes to AddCollectionPointAPIFlow when registered, or to
 * HeightRequirementsFlow when not. onReturnResult tracks the outcome, notifies a listener or shows
 * an error through another scope, and finishes the activity.
 */
package au.com.zenroto.android.feature.collectionpoint.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.Fragment
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.constants.APConstants.ZenroToAPIType
import au.com.zenroto.android.feature.base.ui.activity.BaseActivity
import au.com.zenroto.android.feature.base.ui.activity.flow.Flow
import au.com.zenroto.android.feature.base.ui.activity.flow.FragmentDispatchManager
import au.com.zenroto.android.feature.base.ui.activity.flow.ScopeModuleBindingProvider
import au.com.zenroto.android.feature.base.ui.activity.helper.LeprechaunViewProvider
import au.com.zenroto.android.feature.collectionpoint.ui.flow.AddCollectionPointFinishFlow
import au.com.zenroto.android.feature.collectionpoint.ui.flow.AddCollectionPointFlow
import au.com.zenroto.android.feature.collectionpoint.ui.flow.AddCollectionPointFlowScope
import au.com.zenroto.android.feature.collectionpoint.ui.flow.AddCollectionPointModule
import au.com.zenroto.android.feature.deliveryaddress.data.AddressBookCacheManager
import au.com.zenroto.android.feature.deliveryaddress.data.AddressBookManager
import au.com.zenroto.android.feature.deliveryaddress.model.CollectionPoint
import au.com.zenroto.android.feature.deliveryaddress.model.CollectionPointListener
import au.com.zenroto.android.feature.ev.data.EVManager
import au.com.zenroto.android.feature.ev.model.CheckStepUpStatus
import au.com.zenroto.android.feature.ev.ui.flow.AddCollectionPointAPIFlow
import au.com.zenroto.android.feature.ev.ui.flow.HeightRequirementsFlow
import autodispose2.AutoDispose
import autodispose2.ObservableSubscribeProxy
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.airbnb.deeplinkdispatch.DeepLink
import io.reactivex.rxjava3.functions.Consumer
import javax.inject.Inject
import retrofit2.HttpException
import timber.log.Timber
import toothpick.Scope
import toothpick.Toothpick

open class AddCollectionPointActivity : BaseActivity(), CollectionPointListener,
    ScopeModuleBindingProvider, AddCollectionPointFlowScope {

    companion object {

        const val defaultCode = 0
    }

    object DeepLinkIntent {

        @DeepLink("zenroto://collectionpoint.add")
        @JvmStatic
        fun getAddCollectionPointIntent(context: Context, extras: Bundle): Intent {
            val filter = extras.getString("filter")
            // A missing entry yields null, but a value of another type throws ClassCastException.
            val fixedCollectionPoint = extras.get("fixedCollectionPoint") as CollectionPoint?
            val sourceTrack = extras.getString("sourceTrack")
            return HensonNavigator.gotoAddCollectionPointActivity(context).filter(filter)
                .showCancelOption(true)
                .leprechauneProviderClass(
                    context.javaClass.name
                )
                .showUpButton(false)
                .sourceTrack(sourceTrack)
                .fixedCollectionPoint(
                    fixedCollectionPoint
                ).build()
        }
    }

    @Inject
    lateinit var addressBookCacheManager: AddressBookCacheManager

    @Inject
    override lateinit var dispatchManager: FragmentDispatchManager

    @Inject
    lateinit var evManager: EVManager

    @Inject
    lateinit var addressBookManager: AddressBookManager

    /**
     * Set by checkStepUp and onReturnResult, so the step-up success handler and a retry from
     * onActivityResult both use the last chosen point.
     */
    var selectedCollectionPoint: CollectionPoint? = null

    /**
     * Its values drive flow setup in openCollectionPointFlow, back and cancel behaviour, and
     * result delivery in onReturnResult.
     */
    @JvmField
    var addCollectionPointActivityNavigationModel =
        AddCollectionPointActivityNavigationModel()

    /**
     * While the overlay view is attached, exit is always blocked. On the confirmation fragment it
     * first returns a successful result with selectedCollectionPoint, which calls finish(). It
     * then still asks dispatchManager.back() and returns whatever that reports.
     */
    override fun isExitBlocked(): Boolean {
        if (overlayView.isAttachedToWindow) {
            return true
        }
        val fragment = visibleFragment
        if (fragment is AddCollectionPointConfirmationFragment) {
            onReturnResult(true, selectedCollectionPoint)
        }
        return dispatchManager.back()
    }

    override fun onCancelOptionSelected() {
        // If this is the only activity in the task it goes to the home screen; otherwise it just
        // finishes.
        if (isTaskRoot) {
            goToHomeScreen()
        } else {
            finish()
        }

        // isDeepLink is nullable, so a null value counts as not a deep link and keeps the default
        // transition.
        if (addCollectionPointActivityNavigationModel.isDeepLink == true) {
            overridePendingTransition(android.R.anim.fade_in, R.anim.activity_slide_down_exit)
        }

    }

    override fun setUpContent(savedInstanceState: Bundle?) {
        setContentView(R.layout.collection_point_activity)
        openCollectionPointFlow()
    }

    @VisibleForTesting
    fun openCollectionPointFlow() {
        // Reads the address book's dpids for the current filter. filter is lateinit, so an unset
        // filter throws UninitializedPropertyAccessException here.
        val dpids =
            addressBookCacheManager.getAddressBook().getDpids(addCollectionPointActivityNavigationModel.filter)
        // The finish flow must already exist in the flow manager, and the !! throws if it does
        // not.
        val addCollectionPointFinishFlow =
            dispatchManager.flowManager.getExistingFlow(AddCollectionPointFinishFlow::class.java)!!
        addCollectionPointFinishFlow.isFromRedirect = addCollectionPointActivityNavigationModel.isFromRedirect
        // The flow is opened first and then configured, and all fields are set before next() or
        // the step-up check moves it on.
        val addCollectionPointFlow = dispatchManager.openFlow(
            AddCollectionPointFlow::class.java
        )
        addCollectionPointFlow.dpids = dpids
        addCollectionPointFlow.filter = addCollectionPointActivityNavigationModel.filter
        addCollectionPointFlow.fixedCollectionPoint = addCollectionPointActivityNavigationModel.fixedCollectionPoint
        addCollectionPointFlow.showContextHelp = addCollectionPointActivityNavigationModel.showContextHelp
        addCollectionPointFlow.showCancelOption = addCollectionPointActivityNavigationModel.showCancelOption
        addCollectionPointFlow.showUpButton = addCollectionPointActivityNavigationModel.showUpButton
        addCollectionPointFlow.sourceTrack = sourceTrack
        // With a preset point the selection step is skipped. The action bar is hidden, the status
        // bar is tinted, the selection flow is marked finished and the step-up check starts
        // directly for that point.
        if (addCollectionPointActivityNavigationModel.fixedCollectionPoint != null) {
            showActionbar(false)
            window.statusBarColor = getColor(R.color.primaryTeal)
            (dispatchManager.obtainCurrentFlow() as AddCollectionPointFlow).moveToState(
                Flow.FlowState.FINISHED
            )
            checkStepUp(addCollectionPointActivityNavigationModel.fixedCollectionPoint as CollectionPoint)
        } else {
            dispatchManager.next()
        }
    }

    /**
     * Stores the point first, so a retry after an error sees it. The request passes through
     * defaultOptions and is auto-disposed on the matching lifecycle event of this activity.
     */
    @VisibleForTesting
    fun checkStepUp(collectionPoint: CollectionPoint) {
        selectedCollectionPoint = collectionPoint

        evManager.getStepUpStatusRx(collectionPoint)
            .compose<CheckStepUpStatus>(defaultOptions<CheckStepUpStatus>())
            .to<ObservableSubscribeProxy<CheckStepUpStatus>>(
                AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(
                        lifecycle
                    )
                )
            ).subscribe(Consumer<CheckStepUpStatus> { status ->

            removeOverlay()

            // The height requirements flow gets the filter and a tracking source. Any case of
            // PARCEL_LOCKER (e.g. "parcel_locker") maps to the parcel locker source, and any other
            // filter maps to the post office source.
            val heightRequirementsFlow = dispatchManager.flowManager.getExistingFlow(HeightRequirementsFlow::class.java)!!
            heightRequirementsFlow.filter = addCollectionPointActivityNavigationModel.filter
            heightRequirementsFlow.sourceTrack = (if ("PARCEL_LOCKER".equals(addCollectionPointActivityNavigationModel.filter, ignoreCase=true)) getString(R.string.track_source_parcel_locker) else getString(R.string.track_source_post_office))
            dispatchManager.reset()

            val flow = dispatchManager.flowManager.getExistingFlow(
                AddCollectionPointAPIFlow::class.java
            )!!

            // The API flow is configured before the branch, so whichever route is taken it already
            // carries the point and the button options.
            flow.collectionPoint = selectedCollectionPoint
            flow.showCancelOption = addCollectionPointActivityNavigationModel.showCancelOption
            flow.showUpButton = addCollectionPointActivityNavigationModel.showUpButton
            // Registered users go straight to the API flow, with height requirements marked
            // finished so that step is passed over. Unregistered users open the height
            // requirements flow, and the API flow is told whether their id is verified. Both
            // branches finish the selection flow before next() advances.
            if (status.registered) {

                dispatchManager.flowManager.getExistingFlow(AddCollectionPointFlow::class.java)!!.moveToState(
                    Flow.FlowState.FINISHED
                )
                dispatchManager.openFlow(AddCollectionPointAPIFlow::class.java)
                heightRequirementsFlow.moveToState(Flow.FlowState.FINISHED)
            } else {
                defaultCode

                dispatchManager.flowManager.getExistingFlow(AddCollectionPointFlow::class.java)!!.moveToState(
                    Flow.FlowState.FINISHED
                )
                dispatchManager.flowManager.getExistingFlow(AddCollectionPointAPIFlow::class.java)!!.isIdVerified = status.idVerified
                dispatchManager.openFlow(HeightRequirementsFlow::class.java)
            }
            dispatchManager.next()
        }, Consumer<Throwable> { throwable ->
            val code =
                if (throwable is HttpException) throwable.code() else null
            // HTTP 401 and 402 go to the shared generic error consumer. Every other error is
            // handled here, including non-HTTP ones that have no code. For example, a 500 or an
            // IOException takes this branch, while a 402 goes to the generic one.
            if (code == null || code != 401 && code != 402) {
                defaultCode

                // Leprechaun error when there is no fixed collection point (CP came from api)
                if (dispatchManager.openFlow(AddCollectionPointFlow::class.java).fixedCollectionPoint == null) {
                    trackState(
                        R.string.track_method_failure,
                        if (collectionPoint.isParcelLocker()) R.string.track_value_parcel_locker else R.string.track_value_postpoint_body
                    )
                    showErrorLeprechaun(
                        if (collectionPoint.isParcelLocker()) R.string.flow_add_parcelbox_error else R.string.flow_add_postbox_error
                    )
                } else {
                    onReturnResult(false, collectionPoint)
                }
            } else {
                // The consumer gets a no-op delegate and the REQ_CHECK_STEPUP tag.
                // onActivityResult reruns the check when request code 999999 returns RESULT_OK
                // with this same ApiType.
                val consumer =
                    genericErrorConsumer
                consumer.delegate = Consumer<Throwable> { }
                consumer.requestType = ZenroToAPIType.REQ_CHECK_STEPUP
                consumer.accept(throwable)
            }
        })

    }

    override fun installScopeModule(scope: Scope?) {
        // A null sourceTrack is passed as an empty string, and a null scope installs nothing.
        scope?.installModules(AddCollectionPointModule(sourceTrack ?: ""))
    }

    override fun next(fragment: Fragment, frameId: Int, stepId: Int) {
        super.next(fragment, frameId, stepId)
        // After each step the help banner is hidden unless context help was requested.
        if (!addCollectionPointActivityNavigationModel.showContextHelp) {
            hideHelpBanner(true)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result codes are handled before the request-code check. 200 calls
        // dispatchManager.finish(), 1001 finishes the activity, and 1002 finishes it only when a
        // preset point exists.
        when (resultCode) {
            200 -> dispatchManager.finish()
            1001 -> finish()
            1002 -> {
                val addCollectionPointFlow =
                    dispatchManager.flowManager.getExistingFlow(AddCollectionPointFlow::class.java)!!
                if (addCollectionPointFlow.fixedCollectionPoint != null) {
                    finish()
                }
            }
        }
        // Repeat the step-up check when the returned request type asks for it
        if (requestCode == 999999 && resultCode == RESULT_OK) {
            (data?.getSerializableExtra("ApiType") as? ZenroToAPIType)?.let {
                when (it) {
                    // Retries only if a point was chosen earlier. Other request types are ignored.
                    ZenroToAPIType.REQ_CHECK_STEPUP -> if (selectedCollectionPoint != null) {
                        checkStepUp(selectedCollectionPoint!!)
                    }
                    else -> {}
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Rebuilds the flow chain from the navigation model each time a new intent arrives.
        openCollectionPointFlow()
    }

    /**
     * Return the result with a selected collectionPoint.
     *
     * @param isSuccessful  indicates whether the return succeeded or not
     * @param collectionPoint the [CollectionPoint] to be returned
     */
    @VisibleForTesting
    override fun onReturnResult(isSuccessful: Boolean, collectionPoint: CollectionPoint?) {

        if (isSuccessful) {

            // If a listener scope name is set, a CollectionPointListener is looked up through
            // rootscope, appscope and that named scope, and onAddSuccess is called. A
            // ClassNotFoundException from the lookup is logged and not rethrown.
            selectedCollectionPoint = collectionPoint

            // Track personal address success
            if (collectionPoint != null && collectionPoint.isPersonalAddress()) {
                trackState(
                    R.string.track_method_failure,
                    R.string.track_value_personal_address
                )
            }

            addCollectionPointActivityNavigationModel.onCollectionPointUpdatedListenerClass?.let {
                try {
                    val listener = Toothpick.openScopes("rootscope", "appscope", it)
                        .getInstance(CollectionPointListener::class.java)
                    listener?.onAddSuccess(collectionPoint)
                } catch (throwable: ClassNotFoundException) {
                    Timber.e("Toothpick ClassNotFoundException $it")
                }
            }
        } else {
            // Track post office, parcel locker and personal address failure
            if (collectionPoint != null) {
                if (collectionPoint.isPostOffice()) {
                    trackState(
                        R.string.track_method_failure,
                        R.string.track_value_postpoint_body
                    )
                } else if (collectionPoint.isParcelLocker()) {
                    trackState(
                        R.string.track_method_failure,
                        R.string.track_value_parcel_locker
                    )
                } else if (collectionPoint.isPersonalAddress()) {
                    trackState(
                        R.string.track_method_failure,
                        R.string.track_value_personal_checking
                    )
                }
            }
            // The error is shown by the LeprechaunViewProvider from the scope named by
            // leprechauneProviderClass; without that name no error view is shown. Parcel lockers
            // get the parcel-box message, and everything else, including a null point, gets the
            // post-box message.
            if (addCollectionPointActivityNavigationModel.leprechauneProviderClass != null) {
                Toothpick.openScope(addCollectionPointActivityNavigationModel.leprechauneProviderClass)
                    .getInstance(LeprechaunViewProvider::class.java)
                    .showErrorLeprechaun(
                        if (collectionPoint != null && collectionPoint.isParcelLocker()) R.string.flow_add_parcelbox_error else R.string.flow_add_postbox_error
                    )
            }
        }
        // Both the success and failure paths end by finishing the activity.
        finish()
    }

    /**
     * Starts the step-up check for the selected collection point.
     *
     * @param collectionPoint that has been selected
     */
    @VisibleForTesting
    override fun onSelected(collectionPoint: CollectionPoint) {
        checkStepUp(collectionPoint)
    }

    /**
     * Tracking event omniture facade
     *
     * @param stateResId omniture state resource ids
     */
    override fun trackState(vararg stateResId: Int) {
        // Every tracked state is sent under the current sourceTrack.
        analyticsManager.trackNamedState(
            sourceTrack,
           *stateResId
        )
    }


}
