/*
 * Bundles many unrelated callbacks into one Function1 whose behaviour is chosen by an integer case
 * number fixed at construction. Each case casts the two captured values, target and argument, to
 * the types it needs, and casts the single call argument as well. A SwitchFunction therefore only
 * works when it is built with the case number and captured objects its case expects and is then
 * called with the matching input; a mismatch fails with a ClassCastException. Some cases reduce a
 * UI state into a modified copy, others run side effects such as navigation, scheduling work or
 * registering observers and return Unit. Any case number without its own branch treats the call
 * argument as a navigation route.
 */
package app.ui.actions

import android.app.Activity
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Base64
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.camera.core.SettableImageProxy
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.core.os.bundleOf
import androidx.glance.appwidget.AppWidgetId
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavHostController
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import au.com.zenroto.android.R.string
import au.com.zenroto.android.feature.accountdetails.model.ConsumerDetails
import au.com.zenroto.android.feature.accountdetails.ui.screen.AccountDetailsContract
import au.com.zenroto.android.feature.accountdetails.ui.screen.AccountDetailsUiContainer
import au.com.zenroto.android.feature.appconfig.model.AppConfig
import au.com.zenroto.android.feature.atl.ui.screen.VelveRixContract
import au.com.zenroto.android.feature.atl.ui.screen.VelveRixUiContainer
import au.com.zenroto.android.feature.base.constants.APConstants
import au.com.zenroto.android.feature.base.ui.activity.BaseActivity
import au.com.zenroto.android.feature.base.ui.activity.errorhandling.AuthErrorHandler
import au.com.zenroto.android.feature.base.ui.activity.flow.FragmentScreenDispatcher
import au.com.zenroto.android.feature.base.ui.compose.CommonState
import au.com.zenroto.android.feature.base.ui.compose.InfoCallOutType
import au.com.zenroto.android.feature.base.ui.compose.alert.UiAlertContract
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorState
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorToStateResolver
import au.com.zenroto.android.feature.collectiondelegation.ui.CollectionDelegationFormFragment
import au.com.zenroto.android.feature.solriria.capturemobile.ui.screen.CaptureMobileUiContainer
import au.com.zenroto.android.feature.solriria.capturemobile.ui.screen.CaptureMobileUiContract
import au.com.zenroto.android.feature.solriria.verifyemail.ui.screen.VerifyEmailUiContainer
import au.com.zenroto.android.feature.solriria.verifyemail.ui.screen.VerifyEmailUiContract
import au.com.zenroto.android.feature.solriria.verifymobile.ui.screen.VerifyMobileUiContainer
import au.com.zenroto.android.feature.solriria.verifymobile.ui.screen.VerifyMobileUiContract
import au.com.zenroto.android.feature.deliverypreferences.safedroppreferences.ui.screen.VelveRixPreferenceContract
import au.com.zenroto.android.feature.deliverypreferences.safedroppreferences.ui.screen.VelveRixPreferenceUiContainer
import au.com.zenroto.android.feature.ev.ui.DocumentFormFragment
import au.com.zenroto.android.feature.notificationpreference.data.NotificationPreferencesManager
import au.com.zenroto.android.feature.notificationpreference.model.NotificationPreferenceSetting
import au.com.zenroto.android.feature.notificationpreference.ui.screen.NotificationPreferenceContract
import au.com.zenroto.android.feature.redirect.model.RedirectResponse
import au.com.zenroto.android.feature.redirect.ui.RedirectFragment
import au.com.zenroto.android.feature.redirect.ui.RedirectSuccessFragment
import au.com.zenroto.android.feature.scan.ui.BarcodeAnalyzer
import au.com.zenroto.android.feature.track.model.Consignment
import au.com.zenroto.android.feature.track.ui.epoxy.controller.TrackListController
import au.com.zenroto.android.feature.track.ui.epoxy.model.EpoxySmartMessageModelBuilder
import au.com.zenroto.android.feature.track.ui.view.list.TrackItemRowView
import au.com.zenroto.android.feature.verifymobile.ui.ProfileMobileCaptureFragment
import au.com.zenroto.android.feature.widget.data.WidgetWorker
import au.com.zenroto.android.feature.widget.ui.screen.WidgetUiContract
import app.lifecycle.LifecycleEventForwarder
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.android.gms.common.api.ApiException
import com.google.mlkit.vision.barcode.common.Barcode
import java.io.ByteArrayOutputStream
import java.util.Date
import timber.log.Timber

/** Runs one of several callbacks, selected by [caseId], on the captured [target] and [argument]. */
class SwitchFunction(
    val caseId: Int,
    val target: Any?,
    val argument: Any?
) : Function1<Any?, Any?> {

    /**
     * Builds case 23 with the parameters swapped into place: the error state becomes target and
     * the throwable becomes argument.
     */
    constructor(error: Throwable, errorState: ErrorState) : this(23, errorState, error)

    /**
     * Returns whatever the selected branch yields: a copied state, a new state object, a boolean,
     * a DisposableEffectResult or Unit.
     */
    override fun invoke(p1: Any?): Any? {
        // Dispatch happens on every call, but caseId never changes, so one instance always runs
        // the same branch.
        return when (caseId) {
            // Email verification failure: the captured throwable is resolved as a non-blocking
            // error, and the state is flagged so the screen's activity finishes once the error is
            // handled.
            0 -> {
                val emailConfirm = p1 as VerifyEmailUiContract.VerifyEmailUiState
                val container = target as VerifyEmailUiContainer
                // The resolver turns the raw throwable into the ErrorState that the UI renders.
                val resolvedError = container.errorResolver.resolve(
                    ErrorToStateResolver.ErrorWrapper(
                        showBlocking = false,
                        throwable = argument as Throwable
                    )
                )
                emailConfirm.copy(
                    commonState = CommonState.Error(resolvedError),
                    shouldFinishActivityOnError = true
                )
            }

            // Email verification for a user who is already logged in: the sign-up token email
            // comes from argument, and the stored email comes from the credential store.
            1 -> {
                val emailConfirm = p1 as VerifyEmailUiContract.VerifyEmailUiState
                val container = target as VerifyEmailUiContainer
                // orEmpty means a missing stored email becomes an empty string rather than null in
                // the state.
                val storedEmail = container.verifyEmailRepository.credentialStore
                    .getStoredEmail().orEmpty()
                emailConfirm.copy(
                    emailFromSignUpToken = (argument as String?).toString(),
                    savedEmail = storedEmail,
                    isAlreadyLoggedIn = true
                )
            }

            // Mobile verification failure: unlike case 0, the error is resolved as blocking and no
            // activity-finish flag is set.
            2 -> {
                val errorState = p1 as VerifyMobileUiContract.State
                val container = target as VerifyMobileUiContainer
                val resolvedError = container.errorResolver.resolve(
                    ErrorToStateResolver.ErrorWrapper(
                        showBlocking = true,
                        throwable = argument as Throwable
                    )
                )
                errorState.copy(commonState = CommonState.Error(resolvedError))
            }

            // Handles an unauthorised response by recording an analytics event and then sending
            // the user to login. The API type that failed is passed through from argument.
            3 -> {
                val authErrorHandler = target as AuthErrorHandler
                // Tracking runs before navigation, so the event is recorded even if gotoLogin
                // leaves the current screen.
                authErrorHandler.analyticsManager.trackNamedAction(
                    authErrorHandler.context(),
                    string.analytics_page_login,
                    string.analytics_event_unauthorized
                )
                authErrorHandler.navigationHelper.gotoLogin(
                    authErrorHandler.context(),
                    true,
                    argument as APConstants.ZenroToAPIType,
                    999999,
                    null
                )
                // A side-effect case, so it returns Unit.
                Unit
            }

            // Reacts to a redirect response, and only a successful one. It also requires the
            // fragment's activity to be a FragmentScreenDispatcher; otherwise nothing happens.
            4 -> {
                if (p1 is RedirectResponse.RedirectRequestSuccess) {
                    val redirectFragment = target as RedirectFragment
                    if (redirectFragment.activity is FragmentScreenDispatcher) {
                        // The activity is used as a BaseActivity to push the next fragment.
                        val activity = redirectFragment.activity as BaseActivity
                        val consignment = argument as Consignment
                        val selectedPoint = redirectFragment.selectedPoint
                        // context may be null if the fragment is detached. In that case every
                        // getString below yields null, and the success screen still opens with
                        // null content.
                        val context = redirectFragment.context
                        // More than one item in the consignment selects the plural wording, for
                        // example size 2 gives true and size 1 gives false.
                        val hasMorePackages = consignment.size > 1

                        val packageVerbValue = context?.getString(
                            string.redirect_confirmation_package_verb_value
                        )
                        val packageNounValue = context?.getString(
                            string.redirect_confirmation_package_noun_value
                        )

                        // Personal and temporary addresses share one wording family, and every
                        // other pickup point uses the authority-to-leave wording. For example, a
                        // temp address with 3 packages and no redirect requested selects the
                        // collection plural string with the noun value.
                        val confirmationMessage = if (
                            (selectedPoint != null && selectedPoint.isPersonalAddress()) ||
                            (selectedPoint != null && selectedPoint.isTempAddress())
                        ) {
                            // An already redirected consignment uses one string for both counts,
                            // and only the inserted word switches between noun and verb.
                            if (consignment.isRedirectRequested) {
                                context?.getString(
                                    string.redirect_confirmation_content_personal_address_redirected,
                                    if (hasMorePackages) packageNounValue else packageVerbValue
                                )
                            } else if (hasMorePackages) {
                                context?.getString(
                                    string.redirect_confirmation_content_personal_address_collection_plural,
                                    packageNounValue
                                )
                            } else {
                                context?.getString(
                                    string.redirect_confirmation_content_personal_address_collection_singular,
                                    packageVerbValue
                                )
                            }
                        } else if (hasMorePackages) {
                            context?.getString(
                                string.redirect_confirmation_content_auth_to_leave_plural,
                                packageNounValue
                            )
                        } else {
                            context?.getString(
                                string.redirect_confirmation_content_auth_to_leave_singular,
                                packageVerbValue
                            )
                        }

                        // The chosen message travels to the success screen under the "content"
                        // key.
                        val destinationFragment = RedirectSuccessFragment()
                        destinationFragment.arguments = bundleOf(
                            "content" to confirmationMessage
                        )
                        activity.next(destinationFragment)
                    }
                }
                Unit
            }

            // Receives the barcodes detected in one camera frame and forwards each one to the
            // analyzer in order. An empty list forwards nothing but still closes the frame.
            5 -> {
                val barcodes = p1 as List<Barcode>
                Timber.d("Successfully scanned barcode")
                Timber.d("no of barcode${barcodes.size}")
                val analyzer = argument as BarcodeAnalyzer
                for (barcode in barcodes) {
                    analyzer.analyzer(barcode)
                }
                // The frame must be closed after analysis; CameraX does not deliver the next image
                // to an analyzer until the current one is closed.
                val imageProxy = target as SettableImageProxy
                imageProxy.close()
                Unit
            }

            // Body of a DisposableEffect: it forwards lifecycle events of the captured owner to
            // the onEvent callback while the composable is active.
            6 -> {
                val disposableEffectScope = p1 as DisposableEffectScope
                val onEvent = argument as (Lifecycle.Event) -> Unit
                // The forwarder wraps onEvent as a lifecycle observer, and the same instance is
                // kept so that exactly this observer can be removed later.
                val observer = LifecycleEventForwarder(1, onEvent)
                val lifecycleOwner = target as LifecycleOwner
                lifecycleOwner.lifecycle.addObserver(observer)
                // The onDispose result is the value returned to DisposableEffect. Removing the
                // observer there stops events reaching onEvent after the composable leaves.
                disposableEffectScope.onDispose {
                    lifecycleOwner.lifecycle.removeObserver(observer)
                }
            }

            // Search predicate: true when the search text equals the consignment id or any article
            // id, ignoring case. For example, "abc1" matches an id "ABC1".
            7 -> {
                val consignment = p1 as Consignment
                val searchText = target as String
                val matchesConsignmentId = consignment.id.equals(searchText, true)
                if (matchesConsignmentId) {
                    true
                } else {
                    // A null article list fails the "== true" check, so such a consignment matches
                    // only on its own id.
                    consignment.articles?.any {
                        it.articleId.equals(searchText, true)
                    } == true
                }
            }

            // Maps an optional config message to an alert state. Only "info" gives the Info style.
            // "warning", any other type and a null message all give Warning, and a null message
            // also gives null text.
            8 -> {
                val message = argument as AppConfig.UiMessage?
                val messageType = when (message?.messageType) {
                    "warning" -> InfoCallOutType.Warning
                    "info" -> InfoCallOutType.Info
                    else -> InfoCallOutType.Warning
                }
                UiAlertContract.State(
                    messageType,
                    message?.message
                )
            }

            // Handles a safe-place change. The remote update is requested only when the chosen
            // code differs from the currently selected one, but the selection is always
            // reassigned.
            9 -> {
                val state = p1 as VelveRixPreferenceContract.State
                val selectedCode = state.selected?.code
                val uiEvent = target as VelveRixPreferenceContract.UiEvent.ChangeSafePlace
                val isSameCode = selectedCode == uiEvent.safePlaceCode
                val safePlaceCode = uiEvent.safePlaceCode
                if (!isSameCode) {
                    val container = argument as VelveRixPreferenceUiContainer
                    container.updateVelveRixPreference(safePlaceCode)
                }
                // The selection becomes the first option with the chosen code, or null if no
                // option carries that code.
                val selectedOption = state.options.firstOrNull {
                    it.code == safePlaceCode
                }
                state.copy(selected = selectedOption)
            }

            // Applies an error to the safe-place preference state while choosing a fallback
            // selection and enabled flag.
            10 -> {
                val state = p1 as VelveRixPreferenceContract.State
                val errorState = argument as ErrorState
                val options = state.options
                // Enabled with a preferred option: select the first preferred option and stay
                // enabled. Enabled with none preferred: clear the selection and disable.
                if (state.isEnabled) {
                    val hasPreferredEnabled = options.any { option -> option.preferred }
                    if (hasPreferredEnabled) {
                        val defaultPreferred = options.firstOrNull { option -> option.preferred }
                        state.copy(
                            commonState = CommonState.Error(errorState),
                            selected = defaultPreferred,
                            isEnabled = true
                        )
                    } else {
                        state.copy(
                            commonState = CommonState.Error(errorState),
                            selected = null,
                            isEnabled = false
                        )
                    }
                } else {
                    // When disabled, the state is re-enabled with the first preferred option. If
                    // none is preferred, selected becomes null but isEnabled is still true.
                    val defaultPreferred = options.firstOrNull { option -> option.preferred }
                    state.copy(
                        commonState = CommonState.Error(errorState),
                        selected = defaultPreferred,
                        isEnabled = true
                    )
                }
            }

            // Updates the target flag from the requested flag. It becomes true only when the
            // dialog is requested and the target was false. For example, requested true and
            // current false gives true; requested true and current true gives false; requested
            // false always gives false.
            11 -> {
                val showDialog = argument as MutableState<Boolean>
                val mutableState = target as MutableState<Boolean>
                val shouldShow = showDialog.value && !mutableState.value
                mutableState.value = shouldShow
                Unit
            }

            // Date picker result: the picked value in milliseconds is converted through the date
            // util, formatted as day, month and year, and shown in the captured TextView.
            12 -> {
                val dateSelected = p1 as Long
                val docFormFragment = argument as DocumentFormFragment
                val selectedDate: Date = docFormFragment.dateUtil.convertAEDTDate(dateSelected)
                val formattedDate: String = docFormFragment.dateUtil.formatDayMonthYear(selectedDate)
                val dateTextView = target as TextView
                dateTextView.text = formattedDate
                // In touch mode requestFocus only succeeds on a view that is focusable in touch
                // mode, so the flag is turned on just for this request and turned off again right
                // after.
                dateTextView.isFocusableInTouchMode = true
                dateTextView.requestFocus()
                dateTextView.isFocusableInTouchMode = false
                Unit
            }

            // Opens the system app-details settings screen for this app so the user can change its
            // permissions there.
            15 -> {
                val context = target as Context
                val settingsIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    // The settings screen identifies the app by a "package" scheme URI built from
                    // the context's package name.
                    data = Uri.fromParts(
                        "package",
                        context.packageName,
                        null
                    )
                }
                val fragment = argument as CollectionDelegationFormFragment
                // The request code is how the fragment recognises this result in its
                // activity-result callback.
                fragment.startActivityForResult(settingsIntent, 1000)
                Unit
            }

            // Marks the captured consignment as unchecked on its row view; the call argument is
            // ignored.
            16 -> {
                val consignment = argument as Consignment
                val rowView = target as TrackItemRowView
                rowView.onItemChecked(consignment, false)
                Unit
            }

            // Builds the account details state from the profile, reusing a cached QR image when
            // one is stored and otherwise generating one and caching it.
            17 -> {
                val profileData = target as ConsumerDetails
                val accountDetailsUiContainer = argument as AccountDetailsUiContainer
                val credentialsHelper = accountDetailsUiContainer.credentialsHelper
                val credentialsStore = credentialsHelper.credentialStore

                val myPostQrCodeStored = credentialsStore.getApcnQrImage()
                // A null or blank stored string skips decoding. decodeByteArray also returns null
                // for bytes that are not an image, which falls through to regeneration.
                val qrImageBitmap = if (!myPostQrCodeStored.isNullOrBlank()) {
                    val decodedBytes = Base64.decode(myPostQrCodeStored.toByteArray(), Base64.DEFAULT)
                    BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
                } else {
                    null
                }

                // run executes only when no usable cached bitmap exists.
                val fetchedQrBitmap = qrImageBitmap
                    ?: run {
                        val apcn = profileData.apcn
                        val firstName = profileData.firstName
                        val lastName = profileData.lastName
                        val qrCodeUtil = credentialsHelper.qrCodeUtil
                        // The QR payload is derived from the profile's identifier and names, and
                        // the generator may return null.
                        val myPostId = qrCodeUtil.generateMyPostId(
                            apcn,
                            firstName,
                            lastName
                        )
                        val qrCodeBitmap = qrCodeUtil.generateQRCodeBitmap(myPostId)
                        // A generated bitmap is stored as Base64 PNG text, which is lossless, so
                        // the next build of this state decodes it instead of generating again. A
                        // null bitmap is neither stored nor encoded.
                        qrCodeBitmap?.let {
                            val outputStream = ByteArrayOutputStream()
                            it.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                            val encodedString =
                                Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT)
                            credentialsStore.setApcnQrImage(encodedString)
                        }
                        qrCodeBitmap
                    }

                // The bitmap may still be null here if both the cache and generation failed.
                val profileUiData = AccountDetailsContract.ProfileData(
                    profileData,
                    fetchedQrBitmap
                )
                // The debug block always starts empty here.
                AccountDetailsContract.State(
                    profileData = profileUiData,
                    debugBlock = emptyList(),
                    mustConfirmLogout = false,
                    commonState = CommonState.None,
                    hasLoggedOut = false
                )
            }

            // Semantics modifier: replaces the click action with one that carries a custom
            // accessibility label from target and runs the captured callback.
            18 -> {
                val accessibilityReceiver = p1 as SemanticsPropertyReceiver
                val onActionCallback = argument as () -> Unit
                // Returning true from the action reports to accessibility services that the click
                // was handled.
                val action = AccessibilityAction(target as String) {
                    onActionCallback.invoke()
                    true
                }
                accessibilityReceiver[SemanticsActions.OnClick] = action
                Unit
            }

            // Puts the number picked from the phone number hint into the state in normalised form,
            // so it matches the format used for typed input.
            19 -> {
                val state = p1 as CaptureMobileUiContract.State
                val mobileHintSelected = argument as CaptureMobileUiContract.UiEvent.MobileHintSelected
                val phoneNumberWithCode =
                    mobileHintSelected.value
                val normalisedMobileNumber = CaptureMobileUiContainer
                    .normaliseMobileNumber(phoneNumberWithCode)
                state.copy(mobileNumber = normalisedMobileNumber)
            }

            // Result handler for the phone number hint. A phone number is read only when the
            // result is RESULT_OK; a cancelled result does nothing.
            20 -> {
                val signInClient = target as SignInClient
                val callback = argument as (String) -> Unit
                val result = p1 as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    try {
                        // Reading the number can throw ApiException, which is caught below, so the
                        // callback runs only on success.
                        val phoneNumber = signInClient.getPhoneNumberFromIntent(result.data)
                        callback.invoke(phoneNumber)
                    } catch (error: ApiException) {
                        // The picked phone number could not be read; nothing is reported.
                    }
                }
                Unit
            }

            // Starts the phone number hint flow by launching the PendingIntent's sender through
            // the activity-result launcher.
            21 -> {
                val fragment = target as ProfileMobileCaptureFragment
                val launcher = argument as ActivityResultLauncher<IntentSenderRequest>
                val pendingIntent = p1 as PendingIntent?
                try {
                    // The flag is set before launching, so it stays true even when the launch
                    // fails with ActivityNotFoundException.
                    fragment.hintRequested = true
                    val intentSender = pendingIntent!!.intentSender
                    val senderRequest = IntentSenderRequest.Builder(intentSender).build()
                    launcher.launch(senderRequest)
                } catch (error: ActivityNotFoundException) {
                    // No activity can show the phone number hint; it is skipped.
                }
                Unit
            }

            // Widget event handler: only a refresh click has an effect, and every other event
            // passes through without any action.
            22 -> {
                val uiEvent = p1 as WidgetUiContract.UiEvent
                when (uiEvent) {
                    WidgetUiContract.UiEvent.OnClickRefresh -> {
                        val context = target as Context
                        val appWidgetId = argument as AppWidgetId
                        // WorkManager schedules the refresh in the background instead of running
                        // it in this callback.
                        val workManager = WorkManager.getInstance(context)
                        val workRequestBuilder = OneTimeWorkRequest.Builder(WidgetWorker::class.java)
                        // The widget id is added as a tag, so each request can be found by its
                        // widget id.
                        workRequestBuilder.addTag(appWidgetId.toString())
                        // Expedited work is requested only on Android 12 and above. If the
                        // expedited quota is used up, the request runs as normal work instead of
                        // failing.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            workRequestBuilder.setExpedited(
                                OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST
                            )
                        }
                        val workRequest = workRequestBuilder.build()
                        val uniqueWorkName = "WidgetWorker"
                        // One unique name is shared by every widget. With REPLACE, a new refresh
                        // cancels any pending or running refresh, so only the latest click's
                        // request runs to completion.
                        workManager.enqueueUniqueWork(
                            uniqueWorkName,
                            ExistingWorkPolicy.REPLACE,
                            workRequest
                        )
                    }
                }
                Unit
            }

            // Notification preference failure: the toggle is always put into its ERROR state, and
            // the error shown depends on the exception type.
            23 -> {
                val expectedError = argument as Throwable?
                val errorState = target as ErrorState
                val state = p1 as NotificationPreferenceContract.State
                // An InvalidPreferencesException is mapped to ErrorState.Ignore, so the toggle
                // shows an error without surfacing the captured error state. Any other throwable,
                // or null, uses the captured state.
                val resolvedError =
                    if (expectedError is NotificationPreferencesManager.InvalidPreferencesException) {
                        ErrorState.Ignore
                    } else {
                        errorState
                    }
                state.copy(
                    toggleState = NotificationPreferenceContract.ToggleState.ERROR,
                    commonState = CommonState.Error(resolvedError)
                )
            }

            // Turns a toggle change into a preference-click event for the captured setting id and
            // passes it to the screen's event handler.
            24 -> {
                val isPushSelected = p1 as Boolean
                val notificationPreferenceSetting = argument as NotificationPreferenceSetting
                val onToggleChanged = target as (NotificationPreferenceContract.UiEvent) -> Unit
                val uiEvent = NotificationPreferenceContract.UiEvent.OnDeliveryNotificationsPreferenceClicked(
                    id = notificationPreferenceSetting.id,
                    enabled = isPushSelected
                )
                onToggleChanged.invoke(uiEvent)
                Unit
            }

            // Resolves the captured throwable into an error state; the positional true matches
            // showBlocking in the other cases, so this error is blocking.
            25 -> {
                val state = p1 as VelveRixContract.State
                val errorToStateResolver =
                    (target as VelveRixUiContainer).errorToStateResolver
                val error = argument as Throwable
                state.copy(
                    commonState = CommonState.Error(
                        errorToStateResolver.resolve(
                            ErrorToStateResolver.ErrorWrapper(
                                true,
                                error
                            )
                        )
                    )
                )
            }

            else -> {
                // Default branch for every case number without its own branch: the call argument
                // must be a route string, and the captured controller navigates to it.
                val route = p1 as String
                val navController = argument as NavHostController
                navController.navigate(route)
                Unit
            }
        }
    }
}
