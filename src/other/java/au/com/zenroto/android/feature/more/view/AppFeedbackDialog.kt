/*
 * Shows a scrollable feedback menu inside an alert dialog built from this view, with three
 * feedback categories and a cancel button. Each category click first reports two string resource
 * ids to the analytics callback. It then shows a disclaimer dialog whose confirm button opens an
 * email to that category's address and closes the menu. Toothpick injects dependencies as the last
 * step of construction, and the code that uses them runs only on later clicks.
 */
package au.com.zenroto.android.feature.more.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ScrollView
import androidx.appcompat.app.AlertDialog
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.analytics.AnalyticsTrackCallback
import au.com.zenroto.android.feature.base.activity.navigation.INavigationHelper
import au.com.zenroto.android.feature.base.activity.navigation.openEmail
import au.com.zenroto.android.feature.base.dialog.CustomDialogBuilder
import au.com.zenroto.android.feature.base.dialog.DialogUtil
import au.com.zenroto.android.feature.base.view.APButton
import javax.inject.Inject
import toothpick.Toothpick

/** Dialog for app feedback categories */
class AppFeedbackDialog @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ScrollView(context, attrs, defStyleAttr) {

    /**
     * Injected at the end of init and read only inside the disclaimer's confirm action.
     */
    @Inject lateinit var navigationHelper: INavigationHelper

    /**
     * The caller must assign this before any button is clicked, because every click handler
     * invokes it first with two string resource ids.
     */
    lateinit var analyticsTrackCallback: AnalyticsTrackCallback

    /**
     * The lambdas above can refer to this before it is assigned, because they run only on clicks,
     * after init has finished.
     */
    private val alertDialog : AlertDialog

    init {
        LayoutInflater.from(context).inflate(R.layout.dialog_app_feedback, this)
        val btnHelpTracking = findViewById<APButton>(R.id.btn_help_with_tracking)
        val btnIdea = findViewById<APButton>(R.id.btn_idea)
        val btnBug = findViewById<APButton>(R.id.btn_bug)
        val btnCancel = findViewById<APButton>(R.id.btn_cancel)

        btnHelpTracking.setOnClickListener {
            analyticsTrackCallback(
                R.string.analytics_app_feedback_help_with_tracking,
                R.string.analytics_page_app_feedback_tracking
            )
            composeMyPostFeedbackMail(R.string.email_app_feedback_help_with_tracking)
        }

        btnIdea.setOnClickListener {
            analyticsTrackCallback(
                R.string.analytics_app_feedback_idea,
                R.string.analytics_page_app_feedback_idea
            )
            composeMyPostFeedbackMail(R.string.email_app_feedback_idea)
        }

        btnBug.setOnClickListener {
            analyticsTrackCallback(
                R.string.analytics_app_feedback_bug,
                R.string.analytics_page_app_feedback_bug
            )
            composeMyPostFeedbackMail(R.string.email_app_feedback_bug)
        }

        btnCancel.setOnClickListener {
            analyticsTrackCallback(
                R.string.analytics_button,
                R.string.analytics_page_app_feedback_cancel
            )
            // Cancel closes the menu without showing the disclaimer or opening email.
            alertDialog.dismiss()
        }

        // The dialog wraps this whole view as its content.
        alertDialog = DialogUtil.createContentDialog(context, this)

        Toothpick.inject(this, Toothpick.openScopes("rootscope", "appscope", context))
    }

    /**
     * Takes a string resource that holds the mail-to address. The menu dialog stays open behind
     * the disclaimer and is dismissed only when the user confirms.
     */
    fun composeMyPostFeedbackMail(emailDestinationRes: Int) {
        val dialogBuilder = CustomDialogBuilder(context)
        dialogBuilder.setMessageRes(R.string.appfeedback_email_disclaimer)
        dialogBuilder.positiveButtonRes(R.string.got_it, {
            // The address is read from resources at confirm time, then handed to the navigation
            // helper's email extension.
            navigationHelper.openEmail(mailTo = context.getString(emailDestinationRes))
            alertDialog.dismiss()
        })
        dialogBuilder.show()
    }
}
