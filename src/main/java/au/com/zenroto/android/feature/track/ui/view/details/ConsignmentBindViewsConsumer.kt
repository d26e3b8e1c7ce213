/*
 * Handles a notify-me toggle event. It flips the switch and reports the new on or off state to
 * analytics. It then updates the notification preference for the consignment's first article,
 * inside a loading-wrapped coroutine on the fragment's lifecycle scope.
 */
package au.com.zenroto.android.feature.track.ui.view.details

import androidx.lifecycle.lifecycleScope
import au.com.zenroto.android.feature.analytics.AnalyticsUtil
import au.com.zenroto.android.feature.track.ui.databinding.FragmentConsignmentBinding
import app.track.callbacks.ConsignmentFragmentEventHandler
import io.reactivex.rxjava3.functions.Consumer

// Toggles the notify-me item, tracks the action and updates the notification preference of the first article
internal class ConsignmentBindViewsConsumer(
    private val binding: FragmentConsignmentBinding,
    private val fragment: ConsignmentFragment,
) : Consumer<Unit> {

    override fun accept(unit: Unit) {
        with(binding) {
            // Toggling first means the analytics context below reads the new checked state.
            switchNotification.toggleAction()
            fragment.analyticsManager.trackNamedAction(
                AnalyticsUtil.buildStateFromResIds(
                    fragment.context,
                    *fragment.integratedTrackRes
                ),
                R.string.ADOBE_ACTION_TOGGLE_NOTIFY_ME,
                if (switchNotification.isActionChecked()) R.string.ADOBE_CONTEXT_ON else R.string.ADOBE_CONTEXT_OFF,
            )
            // If the consignment, its articles, the first article or its ID is null or empty, no
            // update is launched; the toggle and tracking still happen.
            fragment.consignment?.articles?.firstOrNull()?.articleId?.also { articleId ->
                with(fragment) {
                    lifecycleScope.launchWithLoading(
                        action = { updateNotificationPreference(articleId) },
                        onError = { ConsignmentFragmentEventHandler(fragment, 7).invoke(it) },
                    )
                }
            }
        }
    }
}
