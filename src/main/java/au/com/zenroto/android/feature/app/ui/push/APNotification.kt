/*
 * Builds and posts one system notification for a push template. Creating a Builder injects its
 * fields from the root scope and logs a push state to analytics. It then makes sure notification
 * channels exist and prepares a NotificationCompat.Builder with the app's icon, color, title and
 * sound. Callers adjust it through setBigText, addActions or the public builder property, then
 * call show, which posts it with the template name as tag and the notification id. Every pending
 * intent opens a deep link and carries the id and template name as extras.
 */
package au.com.zenroto.android.feature.app.ui.push

import android.annotation.SuppressLint
import android.app.Application
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.SystemClock

import androidx.core.app.NotificationCompat
import androidx.core.os.bundleOf

import au.com.zenroto.android.feature.analytics.data.IAnalyticsManager
import au.com.zenroto.android.feature.app.R
import au.com.zenroto.android.feature.appconfig.data.IAppConfigManager
import au.com.zenroto.android.feature.appconfig.data.ILocalAppConfigManager
import au.com.zenroto.android.feature.base.data.sharedprefs.DarkModeOption

import javax.inject.Inject

import timber.log.Timber

import toothpick.Toothpick

class APNotification {
    /**
     * A notificationId of 0 means no id was given, and the second init block replaces it.
     */
    class Builder(private val templateName: String?, private var notificationId: Int = 0) {

        @Inject
        lateinit var notificationManager: NotificationManager

        @Inject
        lateinit var applicationContext: Application

        @Inject
        lateinit var localAppConfigManager: ILocalAppConfigManager

        @Inject
        lateinit var appConfigManager: IAppConfigManager

        @Inject
        lateinit var analyticsManager: IAnalyticsManager

        /**
         * This runs before the builder property below, because Kotlin runs init blocks and
         * property initializers in declaration order, and the builder needs the injected fields.
         */
        init {
            Toothpick.inject(this, Toothpick.openScopes("rootscope"))
            analyticsManager.trackStateNames(
                applicationContext.getString(R.string.path_push),
                templateName
            )
        }

        val builder: NotificationCompat.Builder =
            appConfigManager.createNotificationChannels().let {
                localAppConfigManager.getConfig()?.getChannelId(templateName)
            }.also {
                Timber.d("channelId %s, templateName %s", it, templateName)
            }.let { channelId ->
                if (channelId != null) {
                    NotificationCompat.Builder(applicationContext, channelId)
                } else {
                    // With no channel id, the builder is created without a channel.
                    NotificationCompat.Builder(applicationContext)
                }
            }.apply {
                setSmallIcon(R.drawable.ic_push_small)
                setColor(
                    DarkModeOption.getInstance(applicationContext)
                        .getColor(R.color.zenroto_red)
                )
                setColorized(true)
                setContentTitle(applicationContext.getString(R.string.app_name))
                setAutoCancel(true)
                setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                setShowWhen(true)
            }

        init {
            if (notificationId == 0) {
                // Example: an uptime of 123456 ms gives id 123456. This runs after builder is set
                // up, which never reads the id, and before any method can use it as a request code
                // or notify id.
                notificationId = SystemClock.uptimeMillis().toInt()
            }
        }

        @SuppressLint("UnspecifiedImmutableFlag")
        fun createPendingIntent(link: String): PendingIntent {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).apply {
                putExtras(
                    bundleOf(
                        "ap_notificatoin_id" to notificationId,
                        "ap_notification_name" to templateName
                    )
                )
            }
            // The request code is the notification id. Android matches pending intents by request
            // code and the intent's action and data, not its extras. Different links therefore
            // stay separate, while the same link and id reuse one intent, whose extras
            // FLAG_UPDATE_CURRENT replaces.
            return PendingIntent.getActivity(
                applicationContext,
                notificationId,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }

        private fun createListPendingIntent(linkbase: String, articleIds: List<String?>): PendingIntent {
            val link = if (articleIds.size == 1) "${linkbase}${articleIds[0]}" else "zenroto://tracklist"
            return createPendingIntent(link)
        }

        fun addActions(articleIds: List<String?>, action: NotificationActionMode) {
            // Content sets what tapping the notification opens. Redirect and VelveRix add a button
            // instead, and calling again adds another.
            when (action) {
                NotificationActionMode.Content ->
                    builder.setContentIntent(createListPendingIntent("zenroto://trackdetails/", articleIds))
                NotificationActionMode.Redirect ->
                    builder.addAction(NotificationCompat.Action(
                        0,
                        applicationContext.getString(R.string.redirect),
                        createListPendingIntent("zenroto://redirect/", articleIds)
                    ))
                NotificationActionMode.VelveRix ->
                    builder.addAction(NotificationCompat.Action(
                        0,
                        applicationContext.getString(R.string.safe_drop_button),
                        createListPendingIntent("zenroto://authoritytoleave/", articleIds)
                    ))
            }
        }

        /**
         * The same text shows in the collapsed notification and, unclipped, when it is expanded.
         */
        fun setBigText(text: String) {
            builder.setContentText(text)
            builder.setStyle(NotificationCompat.BigTextStyle().bigText(text))
        }

        fun show() {
            val notification = builder.build()
            // Posting again with the same tag and id replaces the notification already shown.
            notificationManager.notify(templateName, notificationId, notification)
        }
    }

    /**
     * addActions handles each mode, choosing the link base and whether the link becomes the
     * content intent or a button.
     */
    sealed class NotificationActionMode {
        object Redirect : NotificationActionMode()
        object Content : NotificationActionMode()
        object VelveRix : NotificationActionMode()
    }
}
