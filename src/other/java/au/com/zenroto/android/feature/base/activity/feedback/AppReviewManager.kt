/*
 * Shows the Google Play in-app review flow for an activity, gated by a flag kept in shared
 * preferences. requestAppReview first decides whether a review may be shown, storing that decision
 * under "PREF_SHOW_APP_REVIEW". It then starts a coroutine in the activity's lifecycle scope that
 * waits, requests review info and launches the flow, ignoring any exception.
 */
package au.com.zenroto.android.feature.base.activity.feedback

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import au.com.zenroto.android.feature.base.sharedprefs.AppReviewPreference
import com.google.android.play.core.ktx.launchReview
import com.google.android.play.core.ktx.requestReview
import com.google.android.play.core.review.ReviewManager
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Singleton
open class AppReviewManager {

    @Inject
    lateinit var appReviewPreference: AppReviewPreference

    @Inject
    lateinit var reviewManager: ReviewManager

    fun requestAppReview(
        activity: FragmentActivity,
        event: AppReviewEvent,
        customDelay: Long
    ) {
        // Once the review is enabled it stays enabled; an added article enables it only after 3 articles
        if (!appReviewPreference.sharedPreferences.getBoolean("PREF_SHOW_APP_REVIEW", false)) {
            // For AddArticle with a stored count of 2, showReview is false, false is saved and the
            // method returns; with a count of 3 it becomes true. Any other event saves true at
            // once. The count is only read here, never changed.
            val showReview = event != AppReviewEvent.AddArticle ||
                appReviewPreference.sharedPreferences.getInt("PREF_ADD_ARTICLE_COUNT", 0) >= 3
            appReviewPreference.sharedPreferences.edit().putBoolean("PREF_SHOW_APP_REVIEW", showReview).apply()
            if (!showReview) return
        }

        // The coroutine belongs to the activity's lifecycleScope, so it is cancelled if the
        // activity is destroyed during the delay.
        activity.lifecycleScope.launch {
            delay(customDelay)

            try {
                val reviewInfo = reviewManager.requestReview()
                reviewManager.launchReview(activity, reviewInfo)
            } catch (e: Exception) {
                // Errors from the in-app review flow are ignored
            }
        }
    }


    /**
     * Only AddArticle is treated differently by requestAppReview; the other three events all
     * enable the review.
     */
    sealed class AppReviewEvent {
        object AddArticle : AppReviewEvent()
        object ParcelLockerPin : AppReviewEvent()
        object Redirect : AppReviewEvent()
        object AuthorityToLeave : AppReviewEvent()

    }
}
