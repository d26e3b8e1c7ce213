/*
 * Shows a local notification for consignment events raised while offline. OfflineAdd uses the
 * consignment id in its text and links to the first article, if there is one. ArticleNotTrackable
 * uses the event id and links to the track list. Other events show nothing. Every notification
 * goes through APNotification.Builder with a fixed template name and a content action.
 */
package au.com.zenroto.android.feature.push.service

import android.content.Context
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.track.IOfflineLocalNotification
import au.com.zenroto.android.feature.track.model.ConsignmentOperationEvent
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber
import toothpick.InjectConstructor

@Singleton
@InjectConstructor
class OfflineLocalNotification : IOfflineLocalNotification {

    @Inject lateinit var context: Context

    override fun onConsignmentOperation(event: ConsignmentOperationEvent) {

        Timber.d("displaying push notification for event %s", event)

        val text: String
        var articleId: String? = null

        if (event is ConsignmentOperationEvent.OfflineAdd) {
            text = context.getString(R.string.push_local_offline_add_text, event.consignment.id)
            // Null or empty articles leave articleId null.
            event.consignment.articles?.let {
                val articleModal = it.getOrNull(0)
                articleId = articleModal?.articleId
            }
        } else if (event is ConsignmentOperationEvent.ArticleNotTrackable) {
            text = context.getString(R.string.push_local_offline_untrackable_text, event.id)
        } else {
            // show no notification
            return
        }

        // One article id gives a details link; an empty list makes the content action open the
        // track list.
        val articles: List<String> = arrayListOf(articleId).filterNotNull()
        // The fixed template name picks the channel and is the notification tag, while id 0 gets a
        // fresh uptime-based id.
        val builder = APNotification.Builder("SEND_UPDATES_WHEN_ONLINE", 0)
        builder.setContentText(text)
        builder.addNotificationAction(articles, APNotification.NotificationActionMode.Content)
        builder.notificationBuilder.build()
        builder.show()
    }

}
