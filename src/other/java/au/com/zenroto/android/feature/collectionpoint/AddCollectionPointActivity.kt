/*
 * Runs the screens that let a user add a collection point, starting from the options in the
 * navigation model. The initial flow either opens the search flow, seeded with address book dpids,
 * or, when a fixed collection point is given, goes straight to checkStepUp. checkStepUp asks
 * EVManager for the step-up status, then finishes or opens flows so that dispatch lands on
 * AddCollectionPointAPIFlow or HeightRequirementsFlow. selectedCollectionPoint is shared by the
 * step-up check, the step-up retry in onActivityResult and back handling. onReturnResult reports
 * the outcome to analytics and to an optional listener, then always finishes.
 */
package au.com.zenroto.android.feature.collectionpoint

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.activity.BaseActivity
import au.com.zenroto.android.feature.base.activity.flow.Flow
import au.com.zenroto.android.feature.base.activity.flow.FragmentDispatchManager
import au.com.zenroto.android.feature.base.activity.flow.ScopeModuleBindingProvider
import au.com.zenroto.android.feature.base.activity.helper.LeprechaunViewProvider
import au.com.zenroto.android.feature.base.constants.APConstants
import au.com.zenroto.android.feature.collectionpoint.flow.AddCollectionPointFinishFlow
import au.com.zenroto.android.feature.collectionpoint.flow.AddCollectionPointFlow
import au.com.zenroto.android.feature.collectionpoint.flow.AddCollectionPointFlowScope
import au.com.zenroto.android.feature.collectionpoint.flow.AddCollectionPointModule
import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.CollectionPoint
import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.CollectionPointListener
import au.com.zenroto.android.feature.deliveryaddress.service.AddressBookCacheManager
import au.com.zenroto.android.feature.deliveryaddress.service.AddressBookManager
import au.com.zenroto.android.feature.ev.flow.AddCollectionPointAPIFlow
import au.com.zenroto.android.feature.ev.flow.HeightRequirementsFlow
import au.com.zenroto.android.feature.ev.service.EVManager
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.airbnb.deeplinkdispatch.DeepLink
import kotlin.jvm.JvmStatic
import retrofit2.HttpException
import timber.log.Timber
import toothpick.Scope
import toothpick.Toothpick

/**
 * This activity will show screens to enable the user to add a
 * collection point to their Delivery Addresses List.
 *
 * <p>
 * Options (see [AddCollectionPointActivityNavigationModel]):
 * filter - collection point filter
 * sourceTrack - optional source track
 * showUpButton - show up button rather than close button
 * showCancelOption - show cancel option in the flow
 * showContextHelp - show context help screen if required
 * fixedCollectionPoint - use a fixed collection point without showing search screen
 */
class AddCollectionPointActivity : BaseActivity(),
                                   CollectionPointListener,
                                   ScopeModuleBindingProvider,
                                   AddCollectionPointFlowScope
{
    // Supplies the cached address book, used for the initial dpids and for the hasParcelLocker
    // test in checkStepUp.
    @Inject
    lateinit var addressBookCacheManager: AddressBookCacheManager
    @Inject
    lateinit var addressBookManager: AddressBookManager
    // Owns the flowManager; every flow opening, state change and fragment dispatch in this
    // activity goes through it.
    @Inject
    override lateinit var dispatchManager: FragmentDispatchManager
    @Inject
    lateinit var evManager: EVManager

    // Set by checkStepUp and by onReturnResult on success. The step-up retry and back navigation
    // read it, and it is null until a point is chosen.
    private var selectedCollectionPoint: CollectionPoint? = null

    @JvmField
    var addCollectionPointActivityNavigationModel: AddCollectionPointActivityNavigationModel = AddCollectionPointActivityNavigationModel()

    // The overlay test comes first, so back is swallowed while the overlay is attached. The other
    // branches return whatever dispatchManager.back() returns.
    override fun handleBack(): Boolean = when {
        overlayView.isAttachedToWindow -> {
            // prevent back press from overlay
            true
        }
        getVisibleFragment() is AddCollectionPointConfirmationFragment -> {
            // return the selected collection point back to the caller if one was selected before going back
            onReturnResult(true, selectedCollectionPoint)
            dispatchManager.back()
        }
        else -> {
            dispatchManager.back()
        }
    }

    override fun closeActivity() {
        // At the task root the user is sent home rather than just finishing.
        if (isTaskRoot) {
            goToHomeScreen()
        } else {
            finish()
        }

        // isDeepLink is nullable, so comparing with true treats null as false. The transition is
        // applied after finish or goHome.
        if (addCollectionPointActivityNavigationModel.isDeepLink == true){
            overridePendingTransition(android.R.anim.fade_in, R.anim.dialog_slide_down)
        }
    }

    override fun initLayout(savedInstanceState: Bundle?) {
        // The layout is set before the first flow is opened and dispatched.
        setContentView(R.layout.activity_common)
        openInitialFlow()
    }

    override fun installScopeModule(scope: Scope) {
        scope.apply {
            // A null sourceTrack is passed to the module as an empty string.
            installModules(AddCollectionPointModule(sourceTrack ?: ""))
        }
    }

    override fun next(fragment: Fragment, enterAnim: Int, exitAnim: Int) {
        super.next(fragment, enterAnim, exitAnim)
        // Runs after every forward navigation, so the help banner stays visible only when
        // showContextHelp is set.
        if (!addCollectionPointActivityNavigationModel.showContextHelp) {
            hideHelpBanner(true)
        }
    }

    fun openInitialFlow() {
        // Reads the dpids of address book entries that match the filter, which are handed to the
        // search flow.
        val dpids = addressBookCacheManager.addressBook.getDpids(addCollectionPointActivityNavigationModel.filter)
        val finishFlow = dispatchManager.flowManager.getExistingFlow(AddCollectionPointFinishFlow::class.java)
        // The redirect flag goes on the finish flow before the main flow is opened.
        finishFlow.isFromRedirect = addCollectionPointActivityNavigationModel.isFromRedirect

        // All options are copied onto the flow before the first dispatch, so the first screen sees
        // them.
        val flow = dispatchManager.openFlow(AddCollectionPointFlow::class.java)
        flow.setDpids(dpids)
        flow.setFilter(addCollectionPointActivityNavigationModel.filter)
        flow.setFixedCollectionPoint(addCollectionPointActivityNavigationModel.fixedCollectionPoint)
        flow.setShowContextHelp(addCollectionPointActivityNavigationModel.showContextHelp)
        flow.setShowCancelOption(addCollectionPointActivityNavigationModel.showCancelOption)
        flow.setShowUpButton(addCollectionPointActivityNavigationModel.showUpButton)
        flow.setSourceTrack(sourceTrack)

        // With a fixed point the search screen is skipped: the flow is marked FINISHED and control
        // goes to checkStepUp, which calls dispatchManager.next() itself on success.
        if (addCollectionPointActivityNavigationModel.fixedCollectionPoint != null) {
            showActionbar(false)

            window.statusBarColor = ContextCompat.getColor(this, R.color.AP_Color_Background)

            dispatchManager.obtainCurrentFlow<AddCollectionPointFlow>().moveToState(Flow.FlowState.FINISHED)
            // The null check above does not smart-cast a mutable property of another object, so an
            // explicit cast is needed.
            val fixedCollectionPoint = addCollectionPointActivityNavigationModel.fixedCollectionPoint as CollectionPoint

            checkStepUp(fixedCollectionPoint)

            return
        }

        // First dispatch
        dispatchManager.next()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result code 200 finishes the dispatch manager and 1001 finishes the activity. Any other
        // code falls through to the request check below.
        when (resultCode) {
            1002 -> {
                // cancelled: close when a fixed collection point was given
                val flow = dispatchManager.flowManager.getExistingFlow(AddCollectionPointFlow::class.java)
                if (flow.fixedCollectionPoint != null) {
                    finish()
                }
            }
            200 -> {
                dispatchManager.finish()
            }
            1001 -> {
                finish()
            }
        }
        // Retries the step-up check for the remembered point. It does so only when the returned
        // ApiType is REQ_CHECK_STEPUP, the same type the 401/402 branch of checkStepUp sets on the
        // error consumer.
        if (requestCode == 999999 && resultCode == RESULT_OK) {
            // A missing extra, or one of another type, gives null, so no retry happens.
            val apiType = data?.getSerializableExtra("ApiType") as? APConstants.ZenroToAPIType
            if (apiType == APConstants.ZenroToAPIType.REQ_CHECK_STEPUP) {
                selectedCollectionPoint?.let { checkStepUp(it) }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Reruns the whole initial flow setup with the activity's current navigation model.
        openInitialFlow()
    }

    // Both branches end in finish(). For example, a failed parcel locker is tracked as a parcel
    // locker setup fail, and parcel_locker_add_failure is shown if a leprechaun provider class is
    // set.
    override fun onReturnResult(success: Boolean, collectionPoint: CollectionPoint?) {
        if (success) {
            selectedCollectionPoint = collectionPoint
            if (collectionPoint?.isPersonalAddress() == true) {
                // Track Personal address setup complete
                trackState(R.string.analytics_alert, R.string.analytics_personal_address_setup_complete)
            }

            addCollectionPointActivityNavigationModel.onCollectionPointUpdatedListenerClass?.let { ocpul ->
                try {
                    // The listener is looked up through the scope chain rootscope, then appscope,
                    // then the class name from the model. A ClassNotFoundException is only logged,
                    // so the activity still finishes.
                    val listener = Toothpick.openScopes(
                        "rootscope",
                        "appscope",
                        ocpul
                    ).getInstance(CollectionPointListener::class.java)

                    listener?.onAddSuccess(collectionPoint)
                } catch (e: ClassNotFoundException) {
                    // getInstance may throw ClassNotFoundException
                    Timber.e("Toothpick ClassNotFoundException $ocpul")
                }
            }
        } else {

            if (collectionPoint != null) {
                // Only the first matching type is tracked. A point that matches none of them
                // tracks nothing.
                when {
                    collectionPoint.isPostOffice() -> {
                        // Track Post Office setup fail
                        trackState(R.string.analytics_alert, R.string.analytics_post_office_setup_fail)
                    }
                    collectionPoint.isParcelLocker() -> {
                        // Track Parcel Locker setup fail
                        trackState(R.string.analytics_alert, R.string.analytics_parcel_locker_setup_fail)
                    }
                    collectionPoint.isPersonalAddress() -> {
                        // Track Personal address setup fail
                        trackState(R.string.analytics_alert, R.string.analytics_personal_address_setup_fail)
                    }
                }
            }

            // The scope is opened by the provider class name. A null point falls to the
            // parcel_collect_add_failure message.
            addCollectionPointActivityNavigationModel.leprechauneProviderClass?.let {
                val leprechaunHost = Toothpick.openScope(it)
                leprechaunHost.getInstance(LeprechaunViewProvider::class.java).showErrorLeprechaun(
                    if (collectionPoint?.isParcelLocker() == true) R.string.parcel_locker_add_failure else R.string.parcel_collect_add_failure
                )
            }
        }
        finish()
    }

    override fun onSelected(collectionPoint: CollectionPoint) {
        // A point picked on the search screen goes through the same step-up check as a fixed one.
        checkStepUp(collectionPoint)
    }

    private fun checkStepUp(collectionPoint: CollectionPoint) {
        // Stored before the request, so the step-up retry in onActivityResult can rerun the check
        // with the same point.
        selectedCollectionPoint = collectionPoint
        // AutoDispose ties the subscription to the activity lifecycle, so it is disposed at the
        // matching lifecycle event.
        evManager.getStepUpStatusRx(collectionPoint)
            .compose(defaultOptions())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
            .subscribe(
                { checkStepUpStatus ->
                    hideLoading()

                    // Finishes the search flow and passes idVerified to the API flow. It then
                    // opens and returns HeightRequirementsFlow, which the final next() dispatches.
                    fun continueToHeightRequirement(): HeightRequirementsFlow =
                        (dispatchManager.flowManager.getExistingFlow(AddCollectionPointFlow::class.java)).run {
                            moveToState(Flow.FlowState.FINISHED)
                            (dispatchManager.flowManager.getExistingFlow(AddCollectionPointAPIFlow::class.java)).run {
                                setIdVerified(checkStepUpStatus.idVerified)
                            }
                            dispatchManager.openFlow(HeightRequirementsFlow::class.java)
                        }

                    val addCollectionPointFlow = dispatchManager.flowManager.getExistingFlow(HeightRequirementsFlow::class.java)
                    addCollectionPointFlow.setFilter(addCollectionPointActivityNavigationModel.filter)
                    // The comparison ignores case, so "parcel_locker" gets the parcel locker
                    // track. Every other filter, including PARCEL_COLLECT, gets the post office
                    // track.
                    if ("PARCEL_LOCKER".equals(addCollectionPointActivityNavigationModel.filter, ignoreCase = true)) {
                        addCollectionPointFlow.setSourceTrack(getString(R.string.analytics_parcel_locker_add))
                    } else {
                        addCollectionPointFlow.setSourceTrack(getString(R.string.analytics_post_office_add))
                    }

                    // The dispatcher is reset before the API flow is configured and the next flow
                    // is chosen. The single next() at the end then dispatches that choice.
                    dispatchManager.reset()
                    val addCollectionPointApiFlow =
                        dispatchManager.flowManager.getExistingFlow(AddCollectionPointAPIFlow::class.java)
                    addCollectionPointApiFlow.setCollectionPoint(selectedCollectionPoint)
                    addCollectionPointApiFlow.setShowCancelOption(addCollectionPointActivityNavigationModel.showCancelOption)
                    addCollectionPointApiFlow.setShowUpButton(addCollectionPointActivityNavigationModel.showUpButton)
                    // With the auth0 flag, a registered user goes straight to the API flow and
                    // anyone else goes to height requirements.
                    if (featureFlags.isEnabled("auth0")) {
                        if (checkStepUpStatus.registered) {
                            dispatchManager.flowManager.getExistingFlow(AddCollectionPointFlow::class.java)
                                .moveToState(Flow.FlowState.FINISHED)
                            dispatchManager.openFlow(AddCollectionPointAPIFlow::class.java)
                            addCollectionPointFlow.moveToState(Flow.FlowState.FINISHED)
                        } else {
                            continueToHeightRequirement()
                        }
                    } else {
                        when {
                            // The filter is matched case-sensitively here. For example, a
                            // registered user with no locker and filter PARCEL_LOCKER takes this
                            // branch, with updateHeightReq and the cancel option forced on. With
                            // PARCEL_COLLECT, the same user takes the next branch.
                            checkStepUpStatus.registered && !(addressBookCacheManager.hasParcelLocker() ||
                                    addCollectionPointActivityNavigationModel.filter == "PARCEL_COLLECT") -> {
                                addCollectionPointFlow.setUpdateHeightReq(true)
                                addCollectionPointApiFlow.setShowCancelOption(true)
                                continueToHeightRequirement()
                            }
                            checkStepUpStatus.registered -> {
                                dispatchManager.flowManager.getExistingFlow(AddCollectionPointFlow::class.java)
                                    .moveToState(Flow.FlowState.FINISHED)
                                dispatchManager.openFlow(AddCollectionPointAPIFlow::class.java)
                                addCollectionPointFlow.moveToState(Flow.FlowState.FINISHED)
                            }
                            else -> {
                                // Unregistered users always go through height requirements.
                                continueToHeightRequirement()
                            }
                        }
                    }
                    // Dispatches whichever flow was opened above.
                    dispatchManager.next()
                },
                { error ->

                    // 401 and 402 are handed to the error consumer as a step up check
                    val httpStatusCode: Int? = if (error is HttpException) error.code() else null

                    httpStatusCode?.let {
                        // 401 and 402 go to the generic error consumer with a no-op dismiss. The
                        // handler returns early, so no failure tracking or leprechaun runs for
                        // them.
                        if (it == 401 || it == 402) {
                            genericErrorConsumer().apply {
                                onDismiss = {}
                                apiType = APConstants.ZenroToAPIType.REQ_CHECK_STEPUP
                            }.accept(error)
                            return@subscribe
                        }
                    }

                    // Other errors read fixedCollectionPoint from the search flow through
                    // openFlow. With a fixed point the activity reports failure and finishes.
                    // Otherwise it tracks the failure and shows an error, keeping the user on the
                    // current screen.
                    val fixedCollectionPoint = dispatchManager.openFlow(AddCollectionPointFlow::class.java).fixedCollectionPoint
                    if (fixedCollectionPoint != null) {
                        // if fixed collection point - return failure
                        onReturnResult(false, collectionPoint)
                    } else {
                        // Track setup fail
                        trackState(
                            R.string.analytics_alert,
                            if (collectionPoint.isParcelLocker()) {
                                R.string.analytics_parcel_locker_setup_fail
                            } else {
                                R.string.analytics_post_office_setup_fail
                            }
                        )

                        showErrorLeprechaun(
                            if (collectionPoint.isParcelLocker()) {
                                R.string.parcel_locker_add_failure
                            } else {
                                R.string.parcel_collect_add_failure
                            }
                        )
                    }
                }
            )
    }

    override fun trackState(vararg stateResId: Int) {
        // Every tracked state is prefixed with this activity's sourceTrack.
        getStateChangeTrackView().trackState(sourceTrack, *stateResId)
    }

    object DeepLinkIntent {

        @DeepLink(value = ["zenroto://collectionpoint.add"])
        @JvmStatic
        fun getAddCollectionPointIntent(context: Context, extras: Bundle): Intent {
            val filter = extras.getString("filter")
            // A missing key yields null, which leads to the search screen. A value of another type
            // throws ClassCastException.
            val fixedCollectionPoint = extras["fixedCollectionPoint"] as CollectionPoint?
            val sourceTrack = extras.getString("sourceTrack")

            // Filter and sourceTrack come straight from the extras and may be null when the link
            // omits them.
            return HensonNavigator.gotoAddCollectionPointActivity(context)
                .setFilter(filter)
                .setShowCancelOption(true)
                .setLeprechauneProviderClass(context.javaClass.name)
                .setShowUpButton(false)
                .setSourceTrack(sourceTrack)
                .setFixedCollectionPoint(fixedCollectionPoint)
                .build()
        }
    }
}
