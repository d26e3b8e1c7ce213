package app.callbacks

import app.state.reducer.ScreenStateReducer
import app.ui.actions.SwitchFunction
import app.error.ActionRunner
import au.com.zenroto.android.feature.auth0.data.Auth0SessionManager
import au.com.zenroto.android.feature.solriria.verifyemail.ui.screen.VerifyEmailUiContainer
import au.com.zenroto.android.feature.deliveryaddress.data.AddressBookManager
import au.com.zenroto.android.feature.deliveryaddress.ui.MyAccountFragment
import au.com.zenroto.android.feature.deliveryaddress.ui.PersonalAddressActivity
import au.com.zenroto.android.feature.postlogin.data.ConsumerDispatchManager
import au.com.zenroto.android.feature.postlogin.ui.DispatchActivity
import au.com.zenroto.android.feature.scan.ui.MlKitScanActivity
import au.com.zenroto.android.feature.smartmessage.data.SmartMessageManager
import au.com.zenroto.android.feature.track.data.ConsignmentOperationManager
import au.com.zenroto.android.feature.track.data.LoggedInTrackManager
import au.com.zenroto.android.feature.track.data.worker.ConsigmentOfflineWorker
import au.com.zenroto.android.feature.track.model.ConsignmentOperationEvent
import au.com.zenroto.android.feature.track.model.exception.ArticleNotFoundException
import app.track.data.TrackDbCallable
import app.clicks.track
import app.lifecycle.observers.MultiCallback

import com.adobe.marketing.mobile.Event
import com.adobe.marketing.mobile.EventHistoryResultHandler
import com.adobe.marketing.mobile.assurance.internal.AssuranceConstants
import com.adobe.marketing.mobile.assurance.internal.QuickConnectDeviceCreator
import com.adobe.marketing.mobile.assurance.internal.QuickConnectDeviceStatusChecker
import com.adobe.marketing.mobile.assurance.internal.Response
import com.adobe.marketing.mobile.services.HttpConnecting
import com.adobe.marketing.mobile.services.Log
import com.adobe.marketing.mobile.services.NetworkCallback
import com.google.android.datatransport.Transformer
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.sessions.SessionEvent
import com.google.firebase.sessions.SessionEvents

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty
import io.reactivex.rxjava3.internal.operators.maybe.MaybeError
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable
import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn

import java.util.concurrent.ScheduledFuture

import android.view.View

import androidx.camera.core.SettableImageProxy
import androidx.core.view.accessibility.AccessibilityViewCommand

import timber.log.Timber

import kotlin.jvm.internal.Ref
import kotlin.text.Charsets

/**
 * A generic callback handler class that allows a single class to implement multiple callback interfaces,
 * while using the `kind` parameter to distinguish between them and delegate to the appropriate `target`.
 */

class SwitchingCallback(
    val target: Any?,
    val kind: Int
) : NetworkCallback,
    OnCompleteListener<Any?>,
    Action,
    EventHistoryResultHandler<Any?>,
    OnSuccessListener<Any?>,
    BottomNavigationView.OnNavigationItemSelectedListener,
    SuccessContinuation<ConfigContainer, ConfigFetchHandler.FetchResponse>,
    OnFailureListener,
    Transformer<Any?, Any?>,
    Function<Any?, Any?>,
    SynchronizationGuard.CriticalSection<Any?>,
    AccessibilityViewCommand {
    /**
     * Expects o to be a Boolean and target to be a Ref.ObjectRef holding an Event. A null or
     * non-Boolean o fails the cast. Only a false result is logged; success is silent.
     */
    override fun a(o: Any?) {
        val booleanValue = o as Boolean
        val eventRef =
            target as Ref.ObjectRef<*>
        if (!booleanValue) {
            Log.a(
                "Failed to insert Event(" + (eventRef.element as Event).b + ") into EventHistory database"
            )
        }
    }

    override fun apply(o: Any?): Any? {
        // Kind 20 turns a SessionEvent into bytes. Every other kind treats the input as a
        // Throwable and returns a Maybe.
        when (kind) {
            20 -> {
                val event = o as SessionEvent
                val encoded = SessionEvents.SESSION_EVENT_ENCODER.encode(event)
                return encoded.toByteArray(Charsets.b)
            }
            else -> {
                val error = o as Throwable
                // A missing article completes empty instead of failing
                val maybe: Maybe<*> = if (error is ArticleNotFoundException) {
                    MaybeEmpty.INSTANCE
                } else {
                    MaybeError<Any>(error)
                }
                return maybe
            }
        }
    }

    /**
     * The incoming ConfigContainer is ignored. The task always completes with the FetchResponse
     * held in target.
     */
    override fun then(o: ConfigContainer?): Task<ConfigFetchHandler.FetchResponse> {
        return Tasks.forResult(target as ConfigFetchHandler.FetchResponse)
    }

    /**
     * Kind 13 hands the value to a track callback. Any other kind hands it to a SwitchFunction.
     */
    override fun onSuccess(t: Any?) {
        when (kind) {
            13 -> {
                val callback =
                    target as track
                callback.invoke(t)
            }
            else -> {
                val callback =
                    target as SwitchFunction
                callback.invoke(t)
            }
        }
    }

    /**
     * Each kind must be paired with the matching target type, or the cast throws
     * ClassCastException. Kinds not listed fall through to the ConsigmentOfflineWorker branch.
     */
    override fun run() {
        when (kind) {
            4 -> {
                val sessionManager =
                    target as Auth0SessionManager
                // Credentials, cache entries and cached state are all cleared, so no stored
                // session data survives in this repository.
                val authenticationRepository = sessionManager.authenticationRepository
                val secureCredentialsManager = authenticationRepository.secureCredentialsManager
                secureCredentialsManager.d()
                authenticationRepository.cache().entries.clear()
                authenticationRepository.cachedState = null
            }
            5 -> {
                val container =
                    target as VerifyEmailUiContainer
                container.applyReducer(
                    ScreenStateReducer(14)
                )
            }
            6 -> {
                val dispatchManager =
                    target as ConsumerDispatchManager
                // Reading the lateinit property fails if it has not been injected yet
                dispatchManager.smartMessageManager
                SmartMessageManager.smartMessageResponse = null
            }
            8 -> {
                val addressBookManager =
                    target as AddressBookManager
                addressBookManager.addressBookCacheManager.resetStoredData()
            }
            9 -> {
                val activity =
                    target as DispatchActivity
                activity.onDispatchComplete()
            }
            10 -> {
                val runner =
                    target as ActionRunner
                runner.invoke()
            }
            11 -> {
                val fragment =
                    target as MyAccountFragment
                fragment.navigationHelper.gotoHome(false)
                fragment.activity?.finish()
            }
            12 -> {
                val activity =
                    target as PersonalAddressActivity
                activity.onSaveComplete()
            }
            19 -> {
                val activity =
                    target as MlKitScanActivity
                // The scan time is recorded before the post, so it reflects when this action ran,
                // not when the posted runnable executes.
                activity.lastScanTime = System.currentTimeMillis()
                val view = activity.previewView
                // Posting to the preview view starts the camera on that view's UI thread after the
                // current frame of work.
                view?.post { activity.startCamera() }
            }
            22 -> {
                Timber.a.b("executeOfflineOperations() - doAfterTerminate")
                val manager =
                    target as ConsignmentOperationManager
                manager.finishOfflineOperations()
                // Finished is emitted only after finishOfflineOperations returns, so subscribers
                // never see it while that cleanup is still pending.
                manager.operationEvents.onNext(ConsignmentOperationEvent.Finished)
            }
            23 -> {
                val trackManager =
                    target as LoggedInTrackManager
                val roomLocalRepository =
                    trackManager.localRepository()
                val apcn = roomLocalRepository.account.getApcn()
                // Errors from the database callable are replaced by the MultiCallback(9) result,
                // so this chain does not end in an error. The returned Disposable is not kept, so
                // the work cannot be cancelled from here.
                SingleOnErrorReturn(
                    SingleFromCallable(
                        TrackDbCallable(roomLocalRepository, apcn, 3)
                    ),
                    MultiCallback(9),
                    null
                ).subscribe(
                    Functions.d,
                    Functions.e
                )
            }
            else -> {
                val worker =
                    target as ConsigmentOfflineWorker
                worker.finishWork()
            }
        }
    }

    override fun c(view: View?): Boolean {
        val dragHandleView =
            target as BottomSheetDragHandleView
        return dragHandleView.d()
    }

    /**
     * Kinds 24 and 25 return a value from their store. Kind 26 and the default branch run for
     * their side effects and return null.
     */
    override fun execute(): Any? {
        when (kind) {
            24 -> {
                val store =
                    target as ClientHealthMetricsStore
                return store.c()
            }
            25 -> {
                val store =
                    target as EventStore
                return store.j()
            }
            26 -> {
                val uploader =
                    target as Uploader
                uploader.i.a()
                return null
            }
            else -> {
                val initializer =
                    target as WorkInitializer
                // Every context returned by Q() is passed on individually with the same argument
                // of 1. An empty result does nothing.
                for (context in initializer.b.Q()) {
                    initializer.c.a(context, 1)
                }
                return null
            }
        }
    }

    /**
     * Any completion, whether success, failure or cancellation, cancels the scheduled future. The
     * false argument lets it finish if it is already running rather than interrupting it.
     */
    override fun onComplete(task: Task<Any?>) {
        (target as ScheduledFuture<*>).cancel(false)
    }

    /**
     * Closing the proxy releases the frame so CameraX can deliver the next one. Without this, a
     * failed scan would hold the image.
     */
    override fun onFailure(it: Exception) {
        Timber.a.d("Failed to scan barcode", it)
        (target as SettableImageProxy).close()
    }

    /**
     * Kind 1 handles device creation. Any other kind handles the device status check.
     */
    override fun b(connecting: HttpConnecting?) {
        when (kind) {
            1 -> {
                val creator =
                    target as QuickConnectDeviceCreator
                val deviceCreationListener = creator.j
                // A null connection is reported as UNEXPECTED_ERROR. The method returns early
                // because there is nothing to close.
                if (connecting == null) {
                    deviceCreationListener.a(Response.Failure(AssuranceConstants.AssuranceConnectionError.UNEXPECTED_ERROR))
                    return
                }
                val deviceCreationResponseCode = connecting.c()
                // Both 200 and 201 count as success. Any other code, including other 2xx codes, is
                // reported as a failure.
                if (deviceCreationResponseCode != 201 && 200 != deviceCreationResponseCode) {
                    val message =
                        buildString {
                            append("Device registration failed with code : ")
                            append(deviceCreationResponseCode)
                            append(" and message: ")
                            append(connecting.d())
                            append('.')
                        }
                    Log.c(
                        message
                    )
                    deviceCreationListener.a(Response.Failure(
                        AssuranceConstants.AssuranceConnectionError.CREATE_DEVICE_REQUEST_FAILED
                    ))
                } else {
                    Log.a(
                        "Registration request succeeded: %s",
                        deviceCreationResponseCode
                    )
                    // The listener receives the open connection, and it is closed as soon as the
                    // listener returns. The listener must read the response within the call.
                    deviceCreationListener.a(
                        Response.Success(
                            connecting
                        )
                    )
                }
                // This close is reached on both the success and the failure path once a connection
                // exists.
                connecting.close()
            }
            else -> {
                val statusChecker =
                    target as QuickConnectDeviceStatusChecker
                val deviceStatusListener = statusChecker.i
                // As with device creation, a null connection becomes UNEXPECTED_ERROR and skips
                // close.
                if (connecting == null) {
                    deviceStatusListener.a(
                        Response.Failure(
                            AssuranceConstants.AssuranceConnectionError.UNEXPECTED_ERROR
                        )
                    )
                    return
                }
                val responseCode = connecting.c()
                // The status check accepts the same 200 and 201 codes as device creation.
                if (responseCode != 201 && responseCode != 200) {
                    val message =
                        buildString {
                            append("Device status check failed with code : ")
                            append(responseCode)
                            append(" and message: ")
                            append(connecting.d())
                            append('.')
                        }
                    Log.c(
                        message
                    )
                    deviceStatusListener.a(Response.Failure(
                        AssuranceConstants.AssuranceConnectionError.DEVICE_STATUS_REQUEST_FAILED
                    ))
                } else {
                    // The connection is closed right after this call, so the status listener must
                    // consume it synchronously.
                    deviceStatusListener.a(
                        Response.Success(
                            connecting
                        )
                    )
                }
                connecting.close()
            }
        }
    }
}
