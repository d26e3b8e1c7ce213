/*
 * Decides whether to show the in-app review prompt and, if so, shows it after a delay. A stored
 * flag is read first. While it is false, the flag is worked out again from the event and the
 * stored article count, then saved, so once it becomes true later calls skip that check. The
 * review request and launch run in the caller's lifecycle scope, and any exception they throw is
 * caught.
 */
package au.com.zenroto.android.feature.base.ui.activity.feedback

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import au.com.zenroto.android.feature.base.data.sharedprefs.AppReviewPreference
import com.google.android.play.core.ktx.launchReview
import com.google.android.play.core.ktx.requestReview
import com.google.android.play.core.review.ReviewManager
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Add a single instance of the reviewer manager here
 */
@Singleton
class AppReviewManager {

    @Inject
    lateinit var appReviewPreference: AppReviewPreference

    @Inject
    lateinit var reviewManager: ReviewManager

    fun requestAppReview(
        caller: FragmentActivity,
        event: AppReviewEvent,
        reviewDelay: Long
    ) {
        var showAppReview =
            appReviewPreference.sharedPreferences.getBoolean("PREF_SHOW_APP_REVIEW", false)
        if (!showAppReview) {
            // Only AddArticle is held back. With an article count of 2 the result is false, and
            // with 3 it is true. Every other event gives true.
            val shouldShowAppReview = when {
                event == AppReviewEvent.AddArticle &&
                    (
                        appReviewPreference.sharedPreferences.getInt(
                            "PREF_ADD_ARTICLE_COUNT",
                            0
                        ) < 3
                        ) -> false

                else -> true
            }
            // Saving the result means a later call skips the check above once any qualifying event
            // has set the flag to true.
            appReviewPreference.sharedPreferences.edit().putBoolean(
                "PREF_SHOW_APP_REVIEW",
                shouldShowAppReview
            ).apply()
            showAppReview = shouldShowAppReview
        }

        if (showAppReview) {
            // The coroutine is tied to the caller's lifecycle, so it is cancelled if the activity
            // is destroyed before the delay ends.
            caller.lifecycleScope.launch {
                delay(reviewDelay)
                try {
                    // Both calls are suspending ktx extensions. The flow only launches after
                    // requestReview has returned its info.
                    val reviewInfo = reviewManager.requestReview()
                    reviewManager.launchReview(caller, reviewInfo)
                } catch (e: Exception) {
                    // A failed review request is ignored.
                }
            }
        }
    }


    /**
     * These events are passed to requestAppReview, and only AddArticle has its own rule there.
     */
    abstract class AppReviewEvent {
        object Redirect : AppReviewEvent()
        object AddArticle : AppReviewEvent()
        object ParcelLockerPin : AppReviewEvent()
        object AuthorityToLeave : AppReviewEvent()
    }
}
