/*
 * Checks and requests Android runtime permissions for an injected activity, and wraps the
 * callback-based request flow in an RxJava Completable. getPermission goes through
 * runWithPermissions. If everything is already granted, the success action runs at once; otherwise
 * the requested names and a listener are stored before the system is asked. The host activity must
 * forward its permission results into onRequestPermissionsResult, because the stored listener is
 * invoked only there. Location and notification status checks are also offered.
 */
package au.com.zenroto.android.feature.base.ui.activity.helper

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import io.reactivex.rxjava3.core.Completable

import toothpick.InjectConstructor

@InjectConstructor
class APPermissionHelper(
    val activity: Activity,
    val notificationManagerCompat: NotificationManagerCompat
) {
    /**
     * Holds the callbacks for the latest request, and each new request replaces it. It is assigned
     * together with mPermissions, so a non-null listener means mPermissions is initialized.
     */
    private var permissionListener: RequestAppPermissionListener? = null
    lateinit var mPermissions: Array<String>

    interface RequestAppPermissionListener {
        fun onPermissionSuccess(requestCode: Int)
        fun onPermissionFailed(requestCode: Int)
    }

    fun checkSelfPermission(context: Context, permission: String): Int {
        return ContextCompat.checkSelfPermission(context, permission)
    }

    fun requestPermissions(baseActivity: Activity, permissions: Array<String>, requestCode: Int) {
        ActivityCompat.requestPermissions(baseActivity, permissions, requestCode)
    }

    /**
     * Completes when the permission is held or granted, and errors with SecurityException when it
     * is denied. The check or request starts on each subscription, not when the Completable is
     * created.
     */
    fun getPermission(permission: String): Completable {
        return Completable.create { emitter ->
            runWithPermission(permission, Runnable {
                emitter.onComplete()
            }, Runnable {
                emitter.onError(SecurityException("$permission not granted"))
            })
        }
    }

    private fun requestAppPermission(
        permissions: Array<String>,
        requestCode: Int,
        listener: RequestAppPermissionListener
    ) {
        mPermissions = permissions
        permissionListener = listener
        this@APPermissionHelper.requestPermissions(activity, permissions, requestCode)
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
        // An empty array passes hasAppPermission, so the success action runs without any request.
        if (hasAppPermission(permissions)) {
            excuteWhenSuccess?.let {
                // The already-granted path posts to the UI thread, whereas the request path runs
                // the action on whichever thread calls onRequestPermissionsResult.
                activity.runOnUiThread(it)
            }
        } else {
            requestAppPermission(
                permissions,
                11235,
                object : RequestAppPermissionListener {
                    override fun onPermissionFailed(requestCode: Int) {
                        excuteWhenFailed?.run()
                    }

                    override fun onPermissionSuccess(requestCode: Int) {
                        excuteWhenSuccess?.run()
                    }
                })
        }
    }

    /**
     * The host activity must call this; it does nothing until a request has stored a listener, and
     * the request code passed in is not compared with anything.
     */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (permissionListener != null) {
            var allGranted = false
            // Empty grantResults leaves allGranted false, so the failure callback runs. Otherwise
            // each index compares the returned name with the stored one at the same position and
            // checks its grant, reassigning the flag on every pass.
            if (grantResults.isNotEmpty()) {
                permissions.forEachIndexed { index, permission ->
                    allGranted = mPermissions[index] == permission && grantResults[index] == PackageManager.PERMISSION_GRANTED
                }
            }

            if (allGranted) {
                permissionListener?.onPermissionSuccess(requestCode)
            } else {
                permissionListener?.onPermissionFailed(requestCode)
            }
        }
    }

    /**
     * Above API Q, WRITE_EXTERNAL_STORAGE counts as granted without a check; for example,
     * arrayOf(CAMERA, WRITE_EXTERNAL_STORAGE) on API 31 depends only on CAMERA.
     */
    fun hasAppPermission(permissions: Array<String>): Boolean = permissions.all { permission ->
        (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q && permission == Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
    }

    fun hasAllLocationPermission() = ContextCompat.checkSelfPermission(
        activity,
        Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED &&
            hasBackgroundLocationPermission()

    /***
     * Below API 33 the notification permission is granted by default, so this returns false there.
     */
    fun isPushNotificationPermissionDisabled() =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                !notificationManagerCompat.areNotificationsEnabled()

    /**
     * Background location is a separate permission only from Q onward, so earlier versions return
     * true.
     */
    private fun hasBackgroundLocationPermission() =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            true
        }
}
