/*
 * Receives Firebase Cloud Messaging pushes and token refreshes. onMessageReceived reads fields
 * from the data payload and drops a message that has no device id, is addressed to another device,
 * or has no body. It shows a notification only when at least one article id is present, using
 * APNotification.Builder with a content action and optional extra buttons gated by payload flags
 * and feature toggles. onNewToken passes each refreshed token to PushNotificationManager.
 */
package au.com.zenroto.android.feature.push.service

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.appconfig.service.IAppConfigManager
import au.com.zenroto.android.feature.track.service.TrackManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import javax.inject.Inject
import timber.log.Timber
import toothpick.Toothpick

class APFirebaseMessagingService : FirebaseMessagingService() {
    @Inject lateinit var appConfigManager: IAppConfigManager
    @Inject lateinit var pushNotificationManager: PushNotificationManager
    @Inject lateinit var trackManager: TrackManager

    /**
     * Injection runs in the constructor, so the injected fields are set before either callback
     * reads them.
     */
    init {
        val scope = Toothpick.openScopes("rootscope")
        Toothpick.inject(this, scope)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        Timber.d("onMessageReceived() called")

        val body: String? = message.data["message"]
        val deviceId: String? = message.data["deviceId"]
        // A missing title falls back to the app name, so title is never null.
        val title: String = message.data["title"] ?: getString(R.string.app_name)

        val templateName: String? = message.data["templateName"]
        val redirect: Boolean = message.data["redirect"]?.toBoolean() ?: false
        val velveRix: Boolean = message.data["velveRix"]?.toBoolean() ?: false

        // Comma separated string: eg. "[1,2,3,4]"
        val articleIds: List<String> = message.data["articleIds"]
            ?.takeIf { it.length >= 2 }
            ?.run { substring(1, length - 1) }
            ?.replace("\"","")
            ?.split(Regex(","))
            ?: emptyList()

        if (deviceId.isNullOrBlank()) {
            // Invalid event
            return
        }

        // Only messages whose deviceId matches this device's stored id are shown; all others are
        // ignored without logging.
        if (deviceId != pushNotificationManager.getDeviceId()) {
            return
        }

        if (body.isNullOrBlank()) {
            // Invalid event
            return
        }

        // For a payload value of ["12","34"], the parse above strips the brackets and quotes to
        // give 12 and 34. An absent value, or one shorter than two characters, gives an empty
        // list, and then nothing is shown.
        if (articleIds.isNotEmpty()) {
            // Passing 0 as the id makes the builder derive one from uptime.
            val builder = APNotification.Builder(templateName, 0).apply {
                if (!title.isBlank()) notificationBuilder.setContentTitle(title)
                setContentText(body)
                addNotificationAction(articleIds, APNotification.NotificationActionMode.Content)
                // Each extra button needs both its payload flag and its feature toggle in the
                // builder's local config.
                if (velveRix && localAppConfigManager.isFeatureEnabled("safe_drop")) addNotificationAction(articleIds, APNotification.NotificationActionMode.VelveRix)
                if (redirect && localAppConfigManager.isFeatureEnabled("native_redirect")) addNotificationAction(articleIds, APNotification.NotificationActionMode.Redirect)
            }
            builder.notificationBuilder.build()
            builder.show()
        }
    }

    /**
     * Tokens are only logged and forwarded here.
     */
    override fun onNewToken(refreshedToken: String) {
        Timber.d("Refreshed token: %s", refreshedToken)
        pushNotificationManager.registerToken(refreshedToken)
    }
}
