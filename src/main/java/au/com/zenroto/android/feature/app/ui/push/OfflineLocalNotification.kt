/*
 * Turns offline consignment events into local notifications. An offline add links to its first
 * article, an untrackable article opens the track list, and every other event is ignored.
 */
package au.com.zenroto.android.feature.app.ui.push

import android.content.Context

import au.com.zenroto.android.feature.app.R
import au.com.zenroto.android.feature.track.data.IOfflineLocalNotification
import au.com.zenroto.android.feature.track.model.ConsignmentOperationEvent

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

import toothpick.InjectConstructor

@Singleton
@InjectConstructor
class OfflineLocalNotification : IOfflineLocalNotification {
    @Inject
    lateinit var context: Context

    override fun onOperationEvent(event: ConsignmentOperationEvent) {
        Timber.d("displaying push notification for event %s", event)
        val message: String
        val articleId: String?
        if (event is ConsignmentOperationEvent.OfflineAdd) {
            message =
                context.getString(R.string.offline_article_added_notification_f, event.consignment.id)
            // Only the first article's id is used. It is null when the consignment has no articles
            // list, the list is empty, or that article has no id.
            articleId = event.consignment.articles?.firstOrNull()?.articleId
        } else if (event is ConsignmentOperationEvent.ArticleNotTrackable) {
            message =
                context.getString(R.string.offline_article_unknown_notification_f, event.id)
            articleId = null
        } else {
            return
        }

        // No id is passed, so each notification gets an uptime-based id. A new event therefore
        // adds a notification instead of replacing the last one under this tag.
        APNotification.Builder("SEND_UPDATES_WHEN_ONLINE")
            .apply {
                setBigText(message)
                // A null articleId leaves an empty list, so a tap opens the track list; a single
                // id opens that article's details.
                addActions(listOf(articleId).filterNotNull(), APNotification.NotificationActionMode.Content)
                builder.build()
                show()
            }
    }

}
