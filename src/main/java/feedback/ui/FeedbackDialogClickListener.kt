/*
 * Click handler for an AppFeedbackDialog whose action is chosen by kind: 1 and 2 track a liked or
 * disliked contact suggestion and show a follow-up dialog with the matching text, 0 tracks a liked
 * rate suggestion and opens the Play Store link, and any other kind cancels the dialog.
 */
package feedback.ui

import android.app.Activity
import android.view.View
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.openInBrowser
import au.com.zenroto.android.feature.more.ui.view.AppFeedbackDialog

class FeedbackDialogClickListener(
    val dialog: AppFeedbackDialog,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        with(dialog) {
            when (kind) {
                1 -> {
                    analyticsTrackCallback.trackAction(
                        R.string.feedback,
                        R.string.feedback_liked_contact_suggestion
                    )
                    showFeedbackDialog(R.string.contact_suggestion_text_liked_no_feedback)
                }

                2 -> {
                    analyticsTrackCallback.trackAction(
                        R.string.feedback,
                        R.string.feedback_disliked_contact_suggestion
                    )
                    showFeedbackDialog(R.string.contact_suggestion_text_disliked)
                }

                // The browser opens only when the dialog's context is an Activity, but the dialog
                // is dismissed either way.
                0 -> {
                    analyticsTrackCallback.trackAction(
                        R.string.feedback,
                        R.string.feedback_liked_rate_suggestion
                    )
                    (context as? Activity)
                        ?.let { openInBrowser(it.getString(R.string.playstore_app_link), it) }
                    alertDialog.dismiss()
                }

                else -> alertDialog.cancel()
            }
        }
    }
}
