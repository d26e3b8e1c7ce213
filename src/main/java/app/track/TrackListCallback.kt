/*
 * Acts as both an RxJava Action and an RxJava Consumer for the track list, with the type choosing
 * the branch in each. As a Consumer, type 1 shows a loaded consignment list, and any other type
 * treats the item as an error and reloads from cache. As an Action, type 0 shows pending smart
 * messages, and any other type stops the refresh spinner.
 */
package app.track

import au.com.zenroto.android.feature.analytics.AnalyticsUtil
import au.com.zenroto.android.feature.smartmessage.data.SmartMessageManager
import au.com.zenroto.android.feature.smartmessage.model.formatForSmartMessageAnalytics
import au.com.zenroto.android.feature.track.model.Consignment
import au.com.zenroto.android.feature.track.ui.view.list.TrackListFragment
import au.com.zenroto.microservice.smartmessage.model.SmartMessage
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import java.util.Locale

// Action and Consumer callbacks of the track list; type selects the behaviour.
class TrackListCallback(
    private val fragment: TrackListFragment,
    private val type: Int
) : Action, Consumer<Any> {

    override fun accept(data: Any) {
        when(type){
            // This cast checks only the List itself, so a wrong element type shows up later, when
            // the items are read.
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val consignmentList = data as List<Consignment>
                fragment.displayConsignments(consignmentList)
            }
            else -> {
                // Any value that is not a Throwable throws ClassCastException here.
                val throwable = data as Throwable
                fragment.refreshFromCache(false)
            }
        }
    }

    override fun run() {
        when(type){
            0 -> {
                val viewFragment = fragment.trackListViewFragment
                val smartMessageManager = viewFragment.smartMessageManager
                var cachedMessages: List<SmartMessage>? = null
                // Pending messages are taken only for a logged-in user, and the shared cache is
                // then cleared so they are reported and shown only once. Otherwise they stay in
                // the cache for a later run.
                if (SmartMessageManager.cachedMessages?.isNotEmpty() == true && smartMessageManager.credentialStore.isLoggedIn()) {
                    cachedMessages = SmartMessageManager.cachedMessages
                    SmartMessageManager.cachedMessages = null
                }
                val messageList = cachedMessages
                if (messageList?.isNotEmpty() == true) {
                    // Only the first message's type is used for analytics. If it is missing or
                    // cannot be formatted, nothing below runs and the list is not shown.
                    val formattedMessage = messageList[0].messageType?.formatForSmartMessageAnalytics()
                    formattedMessage?.let { messageType ->
                        val actions = arrayOf(messageType.lowercase(Locale.getDefault()))
                        val context = viewFragment.context
                        viewFragment.analyticsManager.trackStateNamesWithData(
                            mapOf(viewFragment.getString(R.string.analytics_smart_message_status_name) to AnalyticsUtil.buildStateFromResIds(context, *viewFragment.integratedTrackRes)),
                            *actions
                        )
                        viewFragment.visibilitySubject.onNext(true)
                        viewFragment.trackListController.updateSmartMessage(messageList.toMutableList())
                    }
                }
            }
            else -> {
                fragment.trackListViewFragment.binding.swipeRefreshLayout.isRefreshing = false
            }
        }
    }
}
