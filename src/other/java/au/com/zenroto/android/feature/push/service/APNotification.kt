/*
 * Builds and posts a single system notification. Builder's init injects dependencies, records an
 * analytics state for the template, creates notification channels, and looks up a channel from the
 * template name. It then presets the icon, colour, title, sound and timestamp, and resolves the
 * notification id. Callers then set text and add actions, which turn article ids into deep-link
 * PendingIntents, and finally call show. All actions of one Builder share its id, which is also
 * their PendingIntent request code.
 */
package au.com.zenroto.android.feature.push.service

import android.annotation.SuppressLint
import android.app.Application
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.analytics.service.IAnalyticsManager
import au.com.zenroto.android.feature.appconfig.service.IAppConfigManager
import au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager
import au.com.zenroto.android.feature.base.sharedprefs.DarkModeOption
import javax.inject.Inject
import timber.log.Timber
import toothpick.Toothpick

class APNotification {
    /**
     * Content sets what tapping the notification opens; VelveRix and Redirect each add a button.
     */
    abstract class NotificationActionMode {
        object Content : NotificationActionMode()
        object VelveRix : NotificationActionMode()
        object Redirect : NotificationActionMode()
    }

    /**
     * notificationBuilder is public, so callers can also set fields this class does not wrap, such
     * as the title.
     */
    class Builder(
            private val templateName: String?,
            private var notificationId: Int
    ) {
        val notificationBuilder: NotificationCompat.Builder
        @Inject lateinit var notificationManager: NotificationManager
        @Inject lateinit var applicationContext: Application
        @Inject lateinit var localAppConfigManager: ILocalAppConfigManager
        @Inject lateinit var appConfigManager: IAppConfigManager
        @Inject lateinit var analyticsManager: IAnalyticsManager

        init {
            // Injection must come first, because the rest of init reads the injected fields.
            val scope = Toothpick.openScopes("rootscope")
            Toothpick.inject(this, scope)

            analyticsManager.trackStates(applicationContext.getString(R.string.analytics_delivery_notification), templateName)

            appConfigManager.createNotificationChannels()

            // If there is no config, or no channel for the template, channelId is null and the
            // builder is created without a channel.
            val channelId = localAppConfigManager.config?.getChannelId(templateName)
            Timber.d("channelId %s, templateName %s", channelId, templateName)
            val builder = if (channelId != null) {
                NotificationCompat.Builder(applicationContext, channelId)
            } else {
                // The cast makes the null match the two-argument constructor that takes a channel
                // id.
                NotificationCompat.Builder(applicationContext, null as String?)
            }
                    .also { builder ->
                        builder.setSmallIcon(R.drawable.ic_logo_mono)
                        // The colour is read through a context themed by DarkModeOption, so the
                        // primary colour follows the dark mode setting.
                        builder.color = DarkModeOption.themedContext(applicationContext)
                                .let { themedContext ->
                                    ContextCompat.getColor(themedContext, R.color.AP_Color_Primary)
                                }
                        builder.setColorized(true)
                        // This default title stays unless a caller sets another one afterwards.
                        builder.setContentTitle(applicationContext.getString(R.string.app_name))
                        builder.setAutoCancel(true)
                        builder.setSound(
                                when {
                                    Build.MANUFACTURER.equals("tcl", ignoreCase = true) && Build.VERSION.SDK_INT == Build.VERSION_CODES.M -> {
                                        // No notification sound on TCL devices running Android 6
                                        null
                                    }
                                    else -> {
                                        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                                    }
                                }
                        )
                        builder.setShowWhen(true)
                    }

            notificationBuilder = builder

            // A zero id is replaced by uptime in milliseconds truncated to Int, for example
            // 5000123 ms gives id 5000123. Builders created at different moments therefore get
            // different ids and do not replace each other's notifications. After about 24.8 days
            // of uptime the truncation wraps, and ids can become negative.
            this.notificationId = when {
                this.notificationId == 0 -> {
                    SystemClock.uptimeMillis().toInt()
                }
                else -> {
                    this.notificationId
                }
            }
        }

        @SuppressLint("UnspecifiedImmutableFlag")
        private fun buildPendingIntent(deeplink: String): PendingIntent {
            // The deep link becomes a VIEW intent whose extras carry the notification id and
            // template name.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deeplink))
                    .apply {
                        putExtras(
                                bundleOf(
                                        Pair("ap_notificatoin_id", notificationId),
                                        Pair("ap_notificatoin_name", templateName)
                                )
                        )
                    }
            val flags: Int
            // FLAG_UPDATE_CURRENT makes a matching existing PendingIntent take the new extras, and
            // FLAG_IMMUTABLE is added from API 23.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                @SuppressLint("InlinedApi")
                flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            } else {
                @Suppress("DEPRECATION")
                flags = PendingIntent.FLAG_UPDATE_CURRENT
            }
            // PendingIntents match on request code and intent data but not on extras, so buttons
            // with different URIs under the same id stay distinct.
            return PendingIntent.getActivity(applicationContext, notificationId, intent, flags)
        }

        private fun buildArticlePendingIntent(base: String, articleIds: List<String?>): PendingIntent =
                when {
                    // Exactly one id is appended to the base, for example the trackdetails base
                    // plus 12. Zero ids or several ids open the track list instead.
                    articleIds.size == 1 -> "$base${articleIds[0]}"
                    else -> "zenroto://tracklist"
                }
                        .run(::buildPendingIntent)

        /**
         * Content replaces any earlier tap intent. Redirect and VelveRix append icon-less buttons
         * in call order, so calling one of them twice adds a duplicate button.
         */
        fun addNotificationAction(
                articleIds: List<String?>,
                action: NotificationActionMode
        ) {
            notificationBuilder.apply {
                when (action) {
                    NotificationActionMode.Content -> {
                        this.setContentIntent(buildArticlePendingIntent("zenroto://trackdetails/", articleIds))
                    }
                    NotificationActionMode.Redirect -> {
                        val action = NotificationCompat.Action(
                                0,
                                applicationContext.getString(R.string.push_notification_redirect_action),
                                buildArticlePendingIntent("zenroto://redirect/", articleIds)
                        )

                        this.mActions.add(action)
                    }
                    NotificationActionMode.VelveRix -> {
                        val action = NotificationCompat.Action(
                                0,
                                applicationContext.getString(R.string.push_notification_velverix_action),
                                buildArticlePendingIntent("zenroto://authoritytoleave/", articleIds)
                        )

                        this.mActions.add(action)
                    }
                }
            }
        }

        /**
         * Setting both the plain text and BigTextStyle shows a long body in full when the
         * notification is expanded.
         */
        fun setContentText(text: String) {
            notificationBuilder.apply {
                setContentText(text)
                setStyle(
                        NotificationCompat.BigTextStyle()
                                .also { style ->
                                    style.bigText(text)
                                }
                )
            }
        }

        fun show() {
            val notification = notificationBuilder.build()
            // The template name is the tag and may be null. Posting again with the same tag and id
            // replaces the earlier notification.
            notificationManager.notify(templateName, notificationId, notification)
        }
    }

}
