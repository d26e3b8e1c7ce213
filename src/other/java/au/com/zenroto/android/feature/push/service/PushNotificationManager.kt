/*
 * Keeps this device's push registration on the backend in step with its Firebase token. Both
 * public entry points return at once and do their work in coroutines on the injected push scope,
 * handing network calls to RxJava on the IO scheduler. They share one piece of state, the stored
 * device id: when it is absent, registerToken registers the device and stores the id the backend
 * returns, and otherwise it sends a settings update carrying the token. validateToken compares a
 * given token with Firebase's current one and clears the stored id or re-runs registerToken as
 * needed.
 */
package au.com.zenroto.android.feature.push.service

import android.content.Context
import android.os.Build

import au.com.zenroto.android.feature.base.APCredentialStore
import au.com.zenroto.android.feature.base.helper.play.PlayServicesUtil
import au.com.zenroto.android.feature.base.sharedprefs.PushDeviceIdPreference
import au.com.zenroto.android.feature.logging.service.ILogger
import au.com.zenroto.android.feature.push.PushNotificationCoroutineScope

import com.google.firebase.messaging.FirebaseMessaging

import au.com.zenroto.microservice.device.model.DeviceRegistrationRequest
import au.com.zenroto.microservice.device.model.DeviceUpdateRequest

import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.Locale

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

import timber.log.Timber

@Singleton
class PushNotificationManager @Inject constructor() {
    @Inject
    lateinit var context: Context

    @Inject
    lateinit var playServicesUtil: PlayServicesUtil

    @PushNotificationCoroutineScope
    @Inject
    lateinit var coroutineScope: CoroutineScope

    @Inject
    lateinit var deviceRegistrationManager: DeviceRegistrationManager

    @Inject
    lateinit var credentialStore: APCredentialStore

    @Inject
    lateinit var logger: ILogger

    /**
     * Holds the backend device id under "push_device_id"; an absent entry means the device still
     * has to be registered.
     */
    @Inject
    lateinit var deviceIdPreference: PushDeviceIdPreference

    // Returns the current Firebase token, or null if it could not be obtained.
    private suspend fun getToken(): String? = try {
        // Any failure, including missing Play services, ends in the catch block, so callers get
        // null rather than an exception.
        if (!playServicesUtil.playServicesAvailable(context)) throw IllegalStateException("Play services are not available")
        FirebaseMessaging.getInstance().token.await()
    } catch (e: Exception) {
        null
    }

    fun getDeviceId(): String? {
        return deviceIdPreference.preferences.getString("push_device_id", null)
    }

    /**
     * Registers the device or updates its settings on the backend, if the user is logged in.
     *
     * @param newToken - the token to use; when null, the current token is requested from Firebase.
     */
    fun registerToken(newToken: String?) {
        // Does nothing while logged out, so validateToken's re-registration attempts also stop
        // there.
        if (!credentialStore.isLoggedIn()) return
        coroutineScope.launch {
            // The token can still be null here; registration then sends a null token, while the
            // update branch needs a non-null one.
            val token = newToken ?: getToken()
            val deviceId = getDeviceId()

            // if device was not registered at the backend yet, let's register it now!
            if (deviceId == null) {
                // Locale.ENGLISH keeps the uppercasing the same on every device locale, e.g.
                // "samsung" and "SM-G991B" give "SAMSUNG - SM-G991B".
                val manufacturerModel = "${Build.MANUFACTURER} - ${Build.MODEL}".uppercase(Locale.ENGLISH)
                deviceRegistrationManager
                    .registerDevice(DeviceRegistrationRequest(manufacturerModel, token))
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        {
                            deviceIdPreference.preferences?.edit()?.apply {
                                // A response without a device id clears the stored one, so the
                                // next call tries registration again.
                                it.deviceId?.let { deviceId ->
                                    putString("push_device_id", deviceId).apply()
                                } ?: run {
                                    remove("push_device_id").apply()
                                }
                            }
                            val pushDeviceIdKey = "zenroto.device.id"
                            logger.setCustomKey(pushDeviceIdKey, getDeviceId().orEmpty())
                            Timber.d("Device registration successful - device id: ${getDeviceId()}")
                        },
                        {
                            // Failures are only logged and the stored id is left untouched, so a
                            // later call retries.
                            Timber.e(it)
                        }
                    )

            } else if (token != null) {
                // Device is already registered: update its settings in the background, ignoring errors.
                getDeviceId()?.let {
                    deviceRegistrationManager.deviceRegistrationService
                        .value
                        .updateSettings(DeviceUpdateRequest(deviceId = it, token))
                        .onErrorComplete()
                        .subscribeOn(Schedulers.io())
                        .subscribe()
                }
            }
        }
    }

    /** Checks [newToken] against the current Firebase token and registers again when needed. */
    fun validateToken(newToken: String?) {
        coroutineScope.launch {
            val token = getToken()
            when {
                // && binds tighter than ||, so a "DEVICE_NOT_FOUND" value with a null current
                // token skips this branch; it then matches the next one and calls
                // registerToken(null).
                newToken.isNullOrBlank() ||
                        newToken.equals("DEVICE_NOT_FOUND", ignoreCase = true) && token != null -> {
                    // Clearing the id first makes registerToken take its registration branch
                    // rather than the update branch.
                    deviceIdPreference.preferences.edit().remove("push_device_id").apply()
                    registerToken(token)
                }
                // A different token that is not the "ERROR_UNAVAILABLE" marker is sent again,
                // usually as a settings update because the stored id is kept.
                newToken != token && !newToken.equals("ERROR_UNAVAILABLE", ignoreCase = true) -> {
                    registerToken(token)
                }
            }
        }
    }
}
