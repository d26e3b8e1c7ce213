package education.ui

import android.view.View
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserLauncher
import au.com.zenroto.android.feature.education.ui.EducationActivity

/**
 * Handles a click on the education end slide's link: reports it to the activity
 * and opens the URL in the in-app browser.
 */
class EducationEndSlideClickListener(
    val activity: EducationActivity,
    val slideIndex: Int,
    val holder: EducationActivity.EducationEndSlideHolder,
    val url: String
): View.OnClickListener
{
    override fun onClick(view: View?) {
        // Tracking runs before the browser launch, so the slide view is recorded even if launching
        // throws.
        activity.trackSlideView(slideIndex, intArrayOf(R.string.analytics_link, R.string.analytics_learn_more))
        activity.webBrowserLauncher.WebBrowserConfig().apply {
            track = activity.analyticsTrackRes
            // The url is used as the browser config's name; a new config is built on every click.
            configName = url
        }.launch(activity)
    }
}
