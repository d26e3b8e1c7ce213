/*
 * Drives a screen for asking for, changing or cancelling an authority to leave on one tracked
 * consignment, keeping everything in a single State that updateState replaces by copy. On create
 * it reads the stored consignment from trackManager, then asks authorityToLeaveManager for the
 * location options and the current status, which become a status and a preselected option. Submit
 * sends the chosen location code and may then save it as the global delivery preference, while
 * cancel withdraws the request. Both mark the stored consignment's status. Failures go through
 * handleError, and afterUiEvent feeds state into the analytics tracker and handles the learn more
 * events.
 */
package au.com.zenroto.android.feature.atl.ui.screen

import au.com.zenroto.android.feature.atl.R
import au.com.zenroto.android.feature.atl.data.AuthorityToLeaveManager
import au.com.zenroto.android.feature.atl.model.AtlStatusHelper
import au.com.zenroto.android.feature.atl.model.AuthorityToLeaveLocationRequest
import au.com.zenroto.android.feature.atl.ui.VelveRixAnalyticsTracker
import au.com.zenroto.android.feature.atl.ui.screen.VelveRixContract.ExistingVelveRixStatus
import au.com.zenroto.android.feature.atl.ui.screen.VelveRixContract.VelveRixError
import au.com.zenroto.android.feature.atl.ui.screen.VelveRixContract.State
import au.com.zenroto.android.feature.atl.ui.screen.VelveRixContract.Status
import au.com.zenroto.android.feature.atl.ui.screen.VelveRixContract.UiEvent
import au.com.zenroto.android.feature.base.data.sharedprefs.AppPreferences
import au.com.zenroto.android.feature.base.ui.compose.CommonState
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.CommonUiEvent
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorToStateResolver
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorToStateResolver.ErrorWrapper
import au.com.zenroto.android.feature.base.ui.compose.mvi.BaseUiEvent
import au.com.zenroto.android.feature.base.ui.compose.mvi.LifecycleUiEvent
import au.com.zenroto.android.feature.base.ui.compose.mvi.UiContainer
import au.com.zenroto.android.feature.deliverypreferences.data.DeliveryPreferencesManager
import au.com.zenroto.android.feature.deliverypreferences.model.DeliveryPreference
import au.com.zenroto.android.feature.deliverypreferences.safedroppreferences.ui.screen.VelveRixPreferenceContract
import au.com.zenroto.android.feature.track.data.ITrackManager
import au.com.zenroto.android.feature.track.model.Consignment
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onEmpty
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.rx3.asFlow
import java.util.Locale

/**
 * Every flow is launched in scope. ioDispatcher is applied only to the consignment lookup in
 * loadVelveRixOptionsFlow, so the other calls run in whatever context scope provides.
 */
class VelveRixUiContainer(
    private val authorityToLeaveManager: AuthorityToLeaveManager,
    private val deliveryPreferencesManager: DeliveryPreferencesManager,
    internal val errorToStateResolver: ErrorToStateResolver,
    private val analyticsTracker: VelveRixAnalyticsTracker,
    internal val appPreferences: AppPreferences,
    private val trackManager: ITrackManager<Consignment>,
    override val scope: CoroutineScope,
    val ioDispatcher: CoroutineDispatcher
) : UiContainer<BaseUiEvent, State>(
    State()
), VelveRixContract {

    /**
     * The learn more events are handled only here, since handleUiEvent sends them to its empty
     * else branch. The tracker fields are read from stateFlow.value as it stands when this runs.
     */
    override fun afterUiEvent(it: Any) {
        analyticsTracker.statusCode = stateFlow.value.consignmentSize
        analyticsTracker.location = stateFlow.value.articleId
        // When nothing is selected, toString on the null text stores the string "null".
        analyticsTracker.trackingId = stateFlow.value.selected?.text.toString()
        analyticsTracker.requested = stateFlow.value.isGlobalSettingChecked

        when (it) {
            is UiEvent.LearnMoreHandled -> {
                // Clearing the status while setting learnMoreHandled lets the screen tell a
                // dismissed message apart from one never opened.
                updateState { copy(onOpenLearnMoreStatus = null, learnMoreHandled = true) }
            }
            is UiEvent.LearnMoreClicked -> {
                // Every status maps to its own message. INVALID needs `is` because it is a class
                // carrying an error, not a single object.
                val message = when(it.status) {
                    ExistingVelveRixStatus.MANAGE -> R.string.activity_message_switch_status_update
                    ExistingVelveRixStatus.REQUEST -> R.string.activity_message_disabled_status_update
                    is ExistingVelveRixStatus.INVALID-> R.string.activity_message_invalid_status_update
                    ExistingVelveRixStatus.PENDING -> R.string.activity_message_pending_status_update
                }
                updateState { copy(onOpenLearnMoreStatus = VelveRixContract.LearnMoreStatus(message), learnMoreHandled = false) }
            }
        }
        // Tracking runs after any learn more update above.
        analyticsTracker.trackUiEvent(it)
    }

    override fun handleUiEvent(uiEvent: BaseUiEvent) {
        when (uiEvent) {
            is CommonUiEvent.CommonStateHandled -> {
                // A handled error closes the screen; any other common state is just cleared.
                updateState {
                    // Setting commonVelveRixStatus to ERROR on a handled error is the same outcome
                    // BackToTrackClicked gives.
                    if (commonState is CommonState.Error) {
                        copy(commonVelveRixStatus = Status.ERROR, commonState = CommonState.None)
                    } else {
                        copy(commonState = CommonState.None)
                    }
                }
            }
            is LifecycleUiEvent.OnCreate -> {
                loadVelveRixOptionsFlow()
            }
            is UiEvent.CancelClicked -> {
                cancelAtlRequest()
            }
            is UiEvent.BackToTrackClicked -> {
                updateState { copy(commonVelveRixStatus = Status.ERROR, commonState = CommonState.None) }
            }
            is UiEvent.SubmitClicked -> {
                // The flag is written before the request is sent, so it stays set even when the
                // request fails.
                appPreferences.putFlag("SAFE_DROP_REQUESTED", true)
                // With the global setting checked, setGlobalDeliveryPreference runs only after the
                // location request has succeeded, and the success is then reported from its
                // completion.
                if (stateFlow.value.isGlobalSettingChecked) {
                    setAtlInfo { setGlobalDeliveryPreference() }
                } else {
                    setAtlInfo(null)
                }
            }
            is UiEvent.ChangeGlobalSettingToggle -> {
                updateState { copy(isGlobalSettingChecked = uiEvent.isChecked) }
            }
            is VelveRixPreferenceContract.UiEvent.ChangeSafePlace -> {
                // An unknown code leaves nothing selected, because firstOrNull returns null.
                updateState { copy(selected = options.firstOrNull { it.code == uiEvent.safePlaceCode }) }
            }
            else -> { }
        }
    }

    /**
     * takeLast(1) keeps only the last consignment emitted before the source completes, so onEach
     * runs at most once. flowOn moves the source, catch and onStart onto ioDispatcher, while
     * onEach runs in scope's context. If the source completes with no item, no options are loaded.
     */
    private fun loadVelveRixOptionsFlow() {
        trackManager.emptyObservable(stateFlow.value.consignmentId)
            .takeLast(1).asFlow()
            .catch { updateState { copy(commonVelveRixStatus = Status.ERROR) } }
            .onStart { updateState { copy(commonState = CommonState.Loading) } }
            .flowOn(ioDispatcher)
            .onEach { consignment ->
                loadVelveRixOptions(consignment = consignment)
            }
            .launchIn(scope)
    }

    private fun loadVelveRixOptions(consignment: Consignment) {
        updateState { copy(consignmentSize = consignment.size, milestoneColor = consignment.milestoneColour) }

        // Only an explicit "not owned" blocks the request; unknown ownership still loads the options
        if (consignment.userOwnership != false) {
            val trackingId = stateFlow.value.consignmentId

            authorityToLeaveManager
                .getAtlInfo(consignment, trackingId)
                .asFlow()
                .onStart { updateState { copy(commonState = CommonState.Loading) } }
                .catch { e -> handleError(e) }
                .onEach { response -> handleAuthorityToLeaveResponse(response, consignment) }
                .launchIn(scope)
        } else {
            updateState {
                copy(
                    commonState = CommonState.None,
                    initialVelveRixStatus = ExistingVelveRixStatus.INVALID(VelveRixContract.NotMatchedError(), true)
                )
            }
        }
    }

    private fun handleAuthorityToLeaveResponse(response: AuthorityToLeaveManager.AuthorityToLeaveResponse, consignment: Consignment) {
        // Each key and value of the options map becomes one option, with the key as code and the
        // value as display text. The order follows the map's iteration, and no option starts out
        // preferred.
        val options = response.authorityToLeaveOptions.map {
            DeliveryPreference.VelveRixOption(
                code = it.key,
                text = it.value,
                preferred = false
            )
        }

        val existingStatus = response.authorityToLeaveStatus.let { resp ->
            val status = resp.authorityToLeave?.status


            // The helpers are tried in order, so a status accepted by more than one of them takes
            // the earliest branch. A status none accept, including null, becomes INVALID.
            when {
                AtlStatusHelper.canShowPendingAtl(status) -> {
                    ExistingVelveRixStatus.PENDING
                }
                AtlStatusHelper.canShowUndoAtl(status) -> {
                    ExistingVelveRixStatus.MANAGE
                }
                AtlStatusHelper.canShowEnableAtl(status) -> {
                    ExistingVelveRixStatus.REQUEST
                }
                else -> {
                    // Lowercasing with Locale.ENGLISH makes "EXPIRED" match "expired" whatever the
                    // device locale. A "success" status uses the pending title and description.
                    val error = when (status?.lowercase(Locale.ENGLISH)) {
                        "expired" -> VelveRixError(
                            iconRes = R.drawable.ic_exclamation_filled,
                            titleRes = R.string.atl_error_state_expired_title,
                            descriptionRes = R.string.atl_error_state_expired_description
                        )

                        "failed" -> VelveRixError(
                            iconRes = R.drawable.ic_exclamation,
                            titleRes = R.string.atl_error_state_failed_title,
                            descriptionRes = R.string.atl_error_state_failed_description
                        )
                        "forbidden" -> VelveRixError(
                            iconRes = R.drawable.ic_user_blocked,
                            titleRes = R.string.atl_error_state_forbidden_title,
                            descriptionRes = R.string.atl_error_state_forbidden_description
                        )
                        "success" -> VelveRixError(
                            iconRes = R.drawable.ic_thumbs_up,
                            titleRes = R.string.atl_error_state_pending_title,
                            descriptionRes = R.string.atl_error_state_pending_description
                        )
                        else -> VelveRixError(
                            iconRes = R.drawable.ic_exclamation_filled,
                            titleRes = R.string.atl_error_state_invalid_title,
                            descriptionRes = R.string.atl_error_state_invalid_description
                        )
                    }
                    ExistingVelveRixStatus.INVALID(error)
                }
            }
        }

        // MANAGE preselects the existing location, and other statuses preselect the stored
        // default. Both match text while ignoring case and fall back to the first option. For
        // example, options "Front door" and "Garage" with location "garage" select Garage. With no
        // options, nothing is selected.
        val currentLocation = if (existingStatus == ExistingVelveRixStatus.MANAGE) {
            val currentLocation = response.authorityToLeaveStatus.authorityToLeave?.location?.description
            options.find { it.text.equals(currentLocation, ignoreCase = true) } ?: options.firstOrNull()
        } else {
            val defaultLocation = stateFlow.value.defaultLocation
            options.find { it.text.equals(defaultLocation, ignoreCase = true) } ?: options.firstOrNull()
        }

        // Loading is cleared in the same update that fills the options, so the screen never shows
        // an empty option list without the loader.
        updateState {
            copy(
                commonState = CommonState.None,
                options = options,
                selected = currentLocation,
                milestoneColor = consignment.milestoneColour,
                initialVelveRixStatus = existingStatus
            )
        }
    }

    /**
     * The location code is found by matching the selected text against the options. With no
     * selection or no match, toString turns the null code into "null".
     */
    fun setAtlInfo(callback: (() -> Unit)?) {
        val state = stateFlow.value
        val code = state.options.find { it.text == state.selected?.text }?.code.toString()
        val consignmentId = state.consignmentId
        val atlLocation = AuthorityToLeaveLocationRequest(
            locationCode = code
        )

        // The request emits once on success, so onEach runs at most once. Errors go to handleError.
        authorityToLeaveManager.setATLOptions(consignmentId, atlLocation).toObservable().asFlow()
            .onStart { updateState { copy(commonState = CommonState.Loading) } }
            .catch { e -> handleError(e) }
            .onEach {
                // The consignment is marked PENDING before the callback runs, whether or not the
                // later global preference call succeeds.
                markConsignment(AtlStatusHelper.PENDING)
                // With a callback, the success is reported once the global preference flow in
                // setGlobalDeliveryPreferenceFinished has ended, so both results go out together.
                if (callback != null) {
                    callback.invoke()
                } else {
                    updateState { copy(commonState = CommonState.None, velveRixRequestStatus = Status.SUCCESS) }
                    analyticsTracker.trackSuccessfulVelveRixRequest()
                }
            }
            .launchIn(scope)
    }

    /**
     * Cancelling uses the consignment id from the current state. Loading is set on start and
     * cleared in onEmpty after a success or by handleError after a failure.
     */
    private fun cancelAtlRequest() {
        val consignmentId = stateFlow.value.consignmentId
        // The cancel call emits nothing on success, so onEmpty marks it cancelled only when no
        // error occurred. After an error, catch emits Unit, so onEmpty is skipped.
        authorityToLeaveManager.cancelATL(consignmentId).toObservable<Unit>().asFlow()
            .onStart { updateState { copy(commonState = CommonState.Loading) } }
            .catch { e ->
                handleError(e)
                // Emitting Unit after an error makes the flow non-empty, so onEmpty does not run
                // and the request is not marked cancelled.
                emit(Unit)
            }
            .onEmpty {
                updateState { copy(commonState = CommonState.None, cancelVelveRixRequestStatus = Status.SUCCESS) }
                markConsignment(AtlStatusHelper.CANCELLED)
            }
            .onCompletion {
                // onCompletion runs after success and after a caught error alike, so the status
                // check limits tracking to a successful cancel.
                if (stateFlow.value.cancelVelveRixRequestStatus is Status.SUCCESS) {
                    analyticsTracker.trackVelveRixCancelledSuccess()
                }
            }
            .launchIn(scope)
    }

    /**
     * Stores the new safe drop status on the tracked consignment, so the track screens show it
     * before the next refresh. A consignment that is not stored is left alone.
     */
    private fun markConsignment(atlStatus: String) {
        // The consignment is changed only when the lookup finds one. onErrorComplete drops lookup
        // and save errors, so screen state is never touched here, and the returned subscription is
        // not kept.
        trackManager.emptyMaybe(stateFlow.value.consignmentId)
            .flatMapCompletable { consignment ->
                consignment.atlStatus = atlStatus
                trackManager.add(consignment)
            }
            .onErrorComplete()
            .subscribe()
    }

    private fun setGlobalDeliveryPreference() {
        // The selected code is passed even when nothing is selected, in which case it is null.
        deliveryPreferencesManager.updateVelveRixDeliveryPreference(stateFlow.value.selected?.code).asFlow()
            .onStart { setGlobalDeliveryPreferenceStart() }
            .catch { e -> setGlobalDeliveryPreferenceError(e) }
            .onEach { setGlobalDeliveryPreferenceChanged() }
            .onCompletion { setGlobalDeliveryPreferenceFinished() }
            .launchIn(scope)
    }

    private fun setGlobalDeliveryPreferenceStart() {
        updateState { copy(commonState = CommonState.Loading) }
    }

    /**
     * Only the global setting status records the failure. onCompletion sits below catch, so
     * setGlobalDeliveryPreferenceFinished still runs afterwards.
     */
    private fun setGlobalDeliveryPreferenceError(e: Throwable) {
        updateState { copy(globalSettingRequestStatus = Status.ERROR) }
    }

    private fun setGlobalDeliveryPreferenceChanged() {
        updateState { copy(globalSettingRequestStatus = Status.SUCCESS) }
    }

    /**
     * This runs whenever the preference flow ends, including after a caught error, because the
     * location request itself has already succeeded. That is why velveRixRequestStatus is always
     * SUCCESS here.
     */
    private fun setGlobalDeliveryPreferenceFinished() {
        updateState { copy(commonState = CommonState.None, velveRixRequestStatus = Status.SUCCESS) }
        analyticsTracker.trackSuccessfulVelveRixRequest()
    }

    private fun handleError(e: Throwable) {
        // A forbidden response is shown as an INVALID screen state instead of an error dialog, so
        // it is not tracked as a shown dialog.
        if (e is AuthorityToLeaveManager.ForbiddenException) {
            updateState {
                copy(
                    commonState = CommonState.None,
                    initialVelveRixStatus = ExistingVelveRixStatus.INVALID(VelveRixContract.ForbiddenError())
                )
            }
        } else {
            analyticsTracker.trackErrorDialogShown()
            updateState {
                // The resolver turns the exception into the common error state. Once it is
                // handled, CommonStateHandled turns it into commonVelveRixStatus ERROR.
                copy(commonState = CommonState.Error(errorToStateResolver.resolve(ErrorWrapper(false, e))))
            }
        }
    }
}
