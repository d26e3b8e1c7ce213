/*
 * Receives push data messages and shows a notification only when the payload names this device and
 * carries a body and at least one article id. The notification's actions depend on payload flags
 * and app-config features. After the notification is shown, and only when the push_receipt feature
 * is on, a background job is queued to report that the push arrived. Injection runs in init from
 * the root scope, so the injected fields are set before onMessageReceived or onNewToken is called.
 * New tokens go straight to the push manager.
 */
package au.com.zenroto.android.feature.app.data.push

import android.os.Build
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import au.com.zenroto.android.feature.app.ui.push.APNotification
import au.com.zenroto.android.feature.appconfig.data.LocalAppConfigManager
import au.com.zenroto.android.feature.push.data.PushNotificationManager
import au.com.zenroto.android.feature.push.data.PushNotificationWorker
import au.com.zenroto.android.feature.track.data.TrackManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import javax.inject.Inject
import timber.log.Timber
import toothpick.Toothpick

class APFirebaseMessagingService : FirebaseMessagingService() {
    @Inject
    lateinit var pushNotificationManager: PushNotificationManager

    @Inject
    lateinit var localAppConfigManager: LocalAppConfigManager

    @Inject
    lateinit var trackManager: TrackManager

    init {
        Toothpick.inject(this, Toothpick.openScopes("rootscope"))
    }

    override fun onMessageReceived(message: RemoteMessage) {
        Timber.d("onMessageReceived() called")
        val body = message.data["message"]
        val deviceId = message.data["deviceId"]
        // The default title applies only when the key is absent. An explicitly blank title is kept
        // here and then skipped by the isNotBlank check below.
        val title = message.data["title"] ?: getString(R.string.notif_default_title)
        val templateName = message.data["templateName"]
        // toBoolean is true only for "true" in any letter case. Every other value, and a missing
        // key, gives false.
        val redirect = message.data["redirect"]?.toBoolean() ?: false
        val velveRix = message.data["velveRix"]?.toBoolean() ?: false
        // The length >= 2 guard keeps the substring range in toIDsList valid, because that
        // function drops the first and last characters.
        val articleIds = message.data["articleIds"]?.takeIf { it.length >= 2 }?.toIDsList().orEmpty()

        // The comparison is exact. Pushes addressed to another device, or to no device, are
        // dropped without logging.
        if (deviceId.isNullOrBlank() || deviceId != pushNotificationManager.getDeviceId()) return
        // Both a non-blank body and a non-empty id list are required. Otherwise nothing is shown
        // and no receipt is sent.
        if (body.isNullOrBlank() || articleIds.isEmpty()) return

        val builder = APNotification.Builder(templateName, 0)
        if (title.isNotBlank()) {
            builder.builder.setContentTitle(title)
        }
        builder.setBigText(body)
        // Content actions are always added. The VelveRix and Redirect actions each need both their
        // payload flag and their feature flag, and those features are read through the builder's
        // own config manager.
        builder.addActions(articleIds, APNotification.NotificationActionMode.Content)
        if (velveRix && builder.localAppConfigManager.hasFeature("safe_drop")) {
            builder.addActions(articleIds, APNotification.NotificationActionMode.VelveRix)
        }
        if (redirect && builder.localAppConfigManager.hasFeature("native_redirect")) {
            builder.addActions(articleIds, APNotification.NotificationActionMode.Redirect)
        }
        builder.builder.build()
        builder.show()

        if (localAppConfigManager.hasFeature("push_receipt")) {
            // Report the receipt of this push in the background
            val correlationId = message.data["correlationId"]
            val context = pushNotificationManager.context
            val notificationsEnabled = pushNotificationManager.notificationManagerCompat.areNotificationsEnabled()
            val phoneModel = pushNotificationManager.deviceDescription
            val inputData = Data.Builder()
                .putString("correlationId", correlationId)
                .putString("pushTemplateName", templateName)
                .putString("appVersion", "9.1.1")
                .putString("phoneModel", phoneModel)
                .putString("timestamp", System.currentTimeMillis().toString())
                .putString("osVersion", Build.VERSION.SDK_INT.toString())
                .putBoolean("notificationsEnabled", notificationsEnabled)
                .build()
            val workManager = WorkManager.getInstance(context)
            val constraintsBuilder = Constraints.Builder()
            constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED)
            val constraints = constraintsBuilder.build()
            val requestBuilder = OneTimeWorkRequest.Builder(PushNotificationWorker::class.java)
            // Expedited execution is requested only on API 31 and above. If the expedited quota is
            // used up, the job runs as ordinary work rather than being dropped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                requestBuilder.setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
            }
            requestBuilder.setInputData(inputData)
            // The CONNECTED constraint holds the job until a network is available.
            requestBuilder.setConstraints(constraints)
            val request = requestBuilder.build()
            // A fixed unique name with APPEND_OR_REPLACE queues receipts in order behind earlier
            // ones. If earlier work failed or was cancelled, this receipt starts a new chain.
            workManager.enqueueUniqueWork("PushNotificationWorker", ExistingWorkPolicy.APPEND_OR_REPLACE, request)
        }
    }

    /**
     * The articleIds payload arrives as an array-like string, e.g. ["id1","id2"].
     * Strips the brackets and quotes and splits it into the list of ids that is passed
     * as the actionId to the deep link.
     */
    private fun String.toIDsList(): List<String> {
        // Example: ["a1","b2"] loses its outer brackets to give "a1","b2", then its quotes to give
        // a1,b2, then splits into [a1, b2]. Spaces after commas are kept.
        return substring(startIndex = 1, endIndex = length - 1)
            .replace("\"", "")
            .split(",").toMutableList()
            .map { it }
    }

    override fun onNewToken(refreshedToken: String) {
        Timber.d("Refreshed token received")
        // The refreshed token is passed on unchanged.
        pushNotificationManager.registerToken(refreshedToken)
    }
}
