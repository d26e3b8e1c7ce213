/*
 * Runs the welcome screen's click actions, chosen by mode: each branch logs an intro analytics
 * action, marks the splash shown with what's-new key 2, then navigates. Mode 1 goes to login and
 * mode 0 to sign-up; mode 2 and any other mode open the track screen and finish this activity.
 */
package app.welcome.listeners

import android.content.Intent
import android.view.View
import au.com.zenroto.android.feature.intro.R
import au.com.zenroto.android.feature.intro.ui.HensonNavigator
import au.com.zenroto.android.feature.intro.ui.WelcomeActivity

/**
 * OnClickListener delegate implementation for [WelcomeActivity].
 * This implementation tracks analytics and initiates the appropriate navigation flow.
 */
class WelcomeClickListener(val activity: WelcomeActivity, private val mode: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            1 -> {
                activity.trackAction(R.string.analytics_screen_action_intro, R.string.analytics_event_sign_in)
                activity.splashPrefs.splashShown = true
                activity.splashPrefs.whatsNewVersionKey = 2
                // Request code 1000 is shared with the sign-up branch; the label passed is the
                // activity's analyticsTrackRes string.
                activity.navigationHelper.gotoLogin(activity.getString(activity.analyticsTrackRes), requestCode = 1000)
            }
            2 -> {
                activity.trackAction(R.string.analytics_screen_action_intro, R.string.analytics_event_track_post)
                activity.splashPrefs.splashShown = true
                activity.splashPrefs.whatsNewVersionKey = 2
                val intent = HensonNavigator.gotoTrackActivity(activity).build()
                // REORDER_TO_FRONT brings an existing track activity forward rather than stacking
                // a new one.
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                activity.startActivity(intent)
                // Zero for both animation resources turns off the transition.
                activity.overridePendingTransition(0, 0)
                // Finishing drops the welcome screen, so Back from tracking does not return to it.
                activity.finish()
            }
            0 -> {
                activity.trackAction(R.string.analytics_screen_action_intro, R.string.analytics_event_sign_up)
                activity.splashPrefs.splashShown = true
                activity.splashPrefs.whatsNewVersionKey = 2
                activity.navigationHelper.gotoSignUp(activity.getString(activity.analyticsTrackRes), 1000)
            }
            else -> {
                // Identical to mode 2; reached for every mode other than 0, 1 and 2.
                activity.trackAction(R.string.analytics_screen_action_intro, R.string.analytics_event_track_post)
                activity.splashPrefs.splashShown = true
                activity.splashPrefs.whatsNewVersionKey = 2
                val intent = HensonNavigator.gotoTrackActivity(activity).build()
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                activity.startActivity(intent)
                activity.overridePendingTransition(0, 0)
                activity.finish()
            }
        }
    }
}
