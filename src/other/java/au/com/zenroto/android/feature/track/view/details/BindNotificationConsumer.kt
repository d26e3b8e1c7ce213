/*
 * Flips the notification switch when a tap signal arrives and records the switch's new on/off
 * state in analytics. When the consignment has a first article with an ID, it also starts the
 * notification-preference update through the fragment's loading helper, passing the fragment's
 * success and failure handlers.
 */
package au.com.zenroto.android.feature.track.view.details

import androidx.lifecycle.lifecycleScope
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.analytics.AnalyticsUtil
import au.com.zenroto.android.feature.track.databinding.FragmentConsignmentBinding
import io.reactivex.rxjava3.functions.Consumer

internal class BindNotificationConsumer<T>(private val binding: FragmentConsignmentBinding, private val fragment: ConsignmentFragment) : Consumer<Unit> {
    override fun accept(it: Unit) {
        // The toggle comes first so that isChecked below reports the new state. For example, a
        // switch that was off before the tap leads to analytics_on.
        binding.notificationSwitch.toggle()
        fragment.analyticsManager
                .trackActionPage(
                        AnalyticsUtil.buildTrackName(fragment.context, *fragment.integratedTrackRes), R.string.analytics_switch, if (binding.notificationSwitch.isChecked()) R.string.analytics_on else R.string.analytics_off)

        val consignment = fragment.consignment
        // Only the first article's ID is used. A null consignment, an empty article list or a
        // missing ID skips the update, but the toggle and the analytics call above still run.
        val articleId = consignment?.articles?.firstOrNull()?.articleId
        if (articleId != null) {
            fragment.launchWithLoading(fragment.lifecycleScope,
                    fragment.updateNotificationPreferenceAction(articleId),
                    fragment.updateNotificationPreferenceFailure(),
                    true)
        }
    }
}
