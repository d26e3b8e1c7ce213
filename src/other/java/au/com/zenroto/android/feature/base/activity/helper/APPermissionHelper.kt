/*
 * Checks and requests Android runtime permissions for an injected activity, and reports the
 * outcome through callbacks or an RxJava Completable. runWithPermissions first tests the current
 * grants. If any are missing, it stores the requested array and a listener, then asks the system
 * through ActivityCompat. The answer only arrives when onRequestPermissionsResult is called with
 * the system result. That method compares the result against the stored array and calls the
 * success or failure callback. The stored permissions and listener are shared state, so each new
 * request replaces the previous one.
 */
package au.com.zenroto.android.feature.base.activity.helper

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.annotation.IntRange
import androidx.annotation.NonNull
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.internal.operators.completable.CompletableCreate

import javax.inject.Inject

class APPermissionHelper {

    @Inject lateinit var activity: Activity
    @Inject lateinit var notificationManagerCompat: NotificationManagerCompat

    /**
     * Holds the latest requested permissions in request order; onRequestPermissionsResult compares
     * results against it by index, so requestAppPermission must set it first.
     */
    lateinit var mPermissions: Array<String>
    private var permissionListener: RequestAppPermissionListener? = null

    private fun hasBackgroundLocationPermission(): Boolean {
        // Below Android Q there is no separate background location permission, so it counts as
        // granted.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    private fun requestAppPermission(@NonNull permissions: Array<String>, @IntRange(from = 0) requestCode: Int, permissionListener: RequestAppPermissionListener) {
        mPermissions = permissions
        this.permissionListener = permissionListener
        requestPermissions(activity, permissions, requestCode)
    }

    fun checkSelfPermission(context: Context, permission: String): Int {
        return ContextCompat.checkSelfPermission(context, permission)
    }

    /**
     * Completes if the permission is already granted or is granted after asking, and errors with
     * SecurityException otherwise; when asking is needed, it stays pending until
     * onRequestPermissionsResult runs.
     */
    fun getPermission(permission: String): Completable {
        return CompletableCreate { emitter ->
            runWithPermission(
                permission,
                Runnable { emitter.onComplete() },
                Runnable { emitter.onError(SecurityException("$permission not granted")) })
        }
    }

    fun hasAllLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED &&
                hasBackgroundLocationPermission()
    }

    /**
     * Returns false at the first required permission that is not granted, and true for an empty
     * array; for example, on Android R, [WRITE_EXTERNAL_STORAGE, CAMERA] checks only CAMERA.
     */
    fun hasAppPermission(permissions: Array<String>): Boolean {
        permissions.forEach {
            // WRITE_EXTERNAL_STORAGE is not checked above Android Q
            val permissionAvailable = it != Manifest.permission.WRITE_EXTERNAL_STORAGE ||
                    Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q
            if (permissionAvailable && checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    fun isPushNotificationPermissionDisabled(): Boolean {
        // The runtime notification permission exists only from Tiramisu on, so older versions
        // always report false here.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !notificationManagerCompat.areNotificationsEnabled()
    }

    fun onRequestPermissionsResult(requestCode: Int,
                                   @NonNull permissions: Array<String>,
                                   @NonNull grantResults: IntArray) {
        // Nothing happens if no listener has been stored; requestCode is not checked and is only
        // passed on to the listener.
        permissionListener?.let { permissionListener ->
            var hasAllGranted = false
            if (grantResults.isNotEmpty()) {
                // An empty permissions array stays false and fails; for example, stored [CAMERA]
                // with received [CAMERA] and [PERMISSION_GRANTED] succeeds, while a different
                // permission at the same index or any denial fails.
                hasAllGranted = permissions.isNotEmpty()
                permissions.forEachIndexed { index, permission ->
                    hasAllGranted = hasAllGranted &&
                            mPermissions[index] == permission &&
                            grantResults[index] ==
                            PackageManager.PERMISSION_GRANTED
                }
                if (hasAllGranted) {
                    permissionListener.onPermissionSuccess(requestCode)
                    return
                }
            }
            permissionListener.onPermissionFailed(requestCode)
        }
    }

    fun requestPermissions(baseActivity: Activity, @NonNull permissions: Array<String>, requestCode: Int) {
        ActivityCompat.requestPermissions(baseActivity, permissions, requestCode)
    }

    private fun runWithPermission(
        permission: String,
        excuteWhenSuccess: Runnable?,
        excuteWhenFailed: Runnable?
    ) {
        runWithPermissions(arrayOf(permission), excuteWhenSuccess, excuteWhenFailed)
    }

    private fun runWithPermissions(
        permissions: Array<String>,
        excuteWhenSuccess: Runnable?,
        excuteWhenFailed: Runnable?
    ) {
        // When already granted, success is posted to the UI thread and the failure callback never
        // runs; after a request, the callbacks run on the thread that calls
        // onRequestPermissionsResult.
        if (hasAppPermission(permissions)) {
            excuteWhenSuccess?.let {
                activity.runOnUiThread(it)
            }
        } else {
            requestAppPermission(
                permissions, 11235,
                object : RequestAppPermissionListener {
                    override fun onPermissionSuccess(requestCode: Int) {
                        excuteWhenSuccess?.run()
                    }
                    override fun onPermissionFailed(requestCode: Int) {
                        excuteWhenFailed?.run()
                    }
                })
        }
    }

    interface RequestAppPermissionListener {
        fun onPermissionSuccess(requestCode: Int)
        fun onPermissionFailed(requestCode: Int)
    }
}
