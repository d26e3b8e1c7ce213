package au.com.zenroto.android.feature.push.data

import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import au.com.zenroto.android.feature.base.data.APCredentialStore
import au.com.zenroto.android.feature.base.data.sharedprefs.PushDeviceIdPreference
import au.com.zenroto.android.feature.base.helper.play.PlayServicesUtil
import au.com.zenroto.android.feature.logging.data.ILogger
import au.com.zenroto.android.feature.push.PushNotificationCoroutineScope
import au.com.zenroto.microservice.device.model.DeviceRegistrationRequest
import au.com.zenroto.microservice.device.model.DeviceUpdateRequest
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import timber.log.Timber

/**
 * Class used to interface with FCM APIs for push notifications
 */
@Singleton
open class PushNotificationManager {

    @Inject lateinit var playServicesUtil: PlayServicesUtil
    @Inject lateinit var notificationManagerCompat: NotificationManagerCompat

    @Inject @PushNotificationCoroutineScope lateinit var coroutineScope: CoroutineScope
    @Inject lateinit var context: Context
    @Inject lateinit var credentialStore: APCredentialStore
    @Inject lateinit var deviceIdPreference: PushDeviceIdPreference
    @Inject lateinit var deviceRegistrationManager: DeviceRegistrationManager
    @Inject lateinit var logger: ILogger

    /**
     * Sent upper-cased with Locale.ENGLISH, so the result does not depend on the device locale.
     */
    val deviceDescription: String = Build.MANUFACTURER + " - " + Build.MODEL

    /**
     * Retrieves the current FCM token from the Firebase SDK.
     * Returns null when Play services are not available or the request fails.
     */
    suspend fun getToken(): String? = try {
        // A missing Play services install is thrown so it ends in the same null result as a failed
        // token request.
        if (playServicesUtil.playServicesAvailable(context)) {
            FirebaseMessaging.getInstance().token.await()
        } else {
            throw IllegalStateException("Play services are not available")
        }
    } catch (e: Exception) {
        null
    }

    /**
     * Returns the device id stored after a successful registration, or null if none is stored.
     */
    fun getDeviceId(): String? = deviceIdPreference.preferences.getString("push_device_id", null)

    /**
     * Registers the latest FCM token with backend, only when logged in.
     * If no token is given, the current FCM token is fetched.
     * If no deviceId is stored, registers the device and only on a successful result stores the resulting deviceId
     * Else update FCM token only
     */
    fun registerToken(token: String?) {
        if (!credentialStore.isLoggedIn()) return
        // Work runs asynchronously, so callers return before any token is fetched or sent.
        coroutineScope.launch {
            // Shadows the parameter. A null argument falls back to the current FCM token, which
            // can itself be null.
            val token = token ?: getToken()

            // With no stored id the device is registered first, because an update needs an
            // existing device id.
            if (getDeviceId() == null) {
                // A blank deviceId in the response empties the Maybe, and toSingle then errors, so
                // nothing is stored and the error is only logged.
                deviceRegistrationManager.registrationService.value.registerDevice(
                    DeviceRegistrationRequest(deviceDescription.uppercase(Locale.ENGLISH), token)
                )
                    .filter { it.deviceId.isNotBlank() }
                    .toSingle()
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        val deviceId = it.deviceId
                        with(deviceIdPreference.preferences) {
                            if (deviceId == null) {
                                edit().remove("push_device_id").apply()
                            } else {
                                edit().putString("push_device_id", deviceId).apply()
                            }
                        }

                        // Reads the stored value back so the logger key matches what getDeviceId()
                        // returns.
                        logger.setCustomKey("zenroto.device.id", getDeviceId() ?: "")
                        Timber.d("Device registration successful - device id: ${getDeviceId()}")

                    }) { e -> Timber.e(e) }

            } else if (token != null) {
                // Update errors are swallowed by onErrorComplete, and the stored id is kept.
                getDeviceId()?.let { deviceId ->
                    deviceRegistrationManager.registrationService.value.updateSettings(
                        DeviceUpdateRequest(deviceId, token)
                    ).onErrorComplete().subscribeOn(Schedulers.io()).subscribe()
                }
            }
        }
    }

    /**
     * Validate token to confirm it is still identical to the cached token
     * Register if registration failed, the token is invalid, or if token not present in params
     */
    fun validateToken(tokenToValidate: String?) {
        coroutineScope.launch {
            val existingToken = getToken()
            // A blank token, or DEVICE_NOT_FOUND while a current token exists, clears the stored
            // id so that registerToken performs a full registration instead of an update.
            if (tokenToValidate.isNullOrBlank() ||
                (tokenToValidate.equals("DEVICE_NOT_FOUND", true) && existingToken != null)
            ) {
                deviceIdPreference.preferences.edit().remove("push_device_id").apply() // cf getDeviceId()
                // When logged out, the id is still cleared but registerToken returns without
                // registering.
                registerToken(existingToken)
            } else if (!tokenToValidate.equals(existingToken, ignoreCase = false)
                && !tokenToValidate.equals("ERROR_UNAVAILABLE", true)
            ) {
                // The comparison is case-sensitive. The ERROR_UNAVAILABLE marker never triggers
                // re-registration.
                registerToken(existingToken)
            }
        }
    }
}
