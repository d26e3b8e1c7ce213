/*
 * Inflates the feedback layout into a scroll view and wraps that view in a dialog while the view
 * is being constructed. bindViews checks that every required child exists and throws
 * NullPointerException naming the missing resource. It then gives the four buttons
 * FeedbackDialogClickListener instances with codes 0 to 3. showFeedbackDialog opens a second,
 * confirmation dialog whose positive button carries a DialogClickListener for the given id.
 * navigationHelper is injected from Toothpick scopes opened for the context only at the end of
 * init.
 */
package au.com.zenroto.android.feature.more.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.viewbinding.ViewBindings
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.analytics.AnalyticsTrackCallback
import au.com.zenroto.android.feature.base.ui.activity.navigation.INavigationHelper
import au.com.zenroto.android.feature.base.ui.dialog.CustomDialogBuilder
import au.com.zenroto.android.feature.base.ui.dialog.DialogUtil
import au.com.zenroto.android.feature.base.ui.view.APButton
import app.clicks.DialogClickListener
import feedback.ui.FeedbackDialogClickListener
import javax.inject.Inject
import toothpick.Toothpick

class AppFeedbackDialog @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    lateinit var analyticsTrackCallback: AnalyticsTrackCallback

    @Inject
    lateinit var navigationHelper: INavigationHelper

    /**
     * Assigned once in init, after the layout has been inflated and its views bound.
     */
    internal val alertDialog: AlertDialog

    init {
        LayoutInflater.from(context).inflate(R.layout.dialog_feedback_and_issue, this)
        bindViews()

        // The dialog is created only after inflation, so it wraps the already populated view.
        alertDialog = DialogUtil.createScrollDialog(context, this)

        // Injection runs last, so navigationHelper is not yet set while views are bound or while
        // the dialog is created.
        Toothpick.inject(this, Toothpick.openScopes("rootscope", "appscope", context))
    }

    @Throws(NullPointerException::class)
    private fun bindViews() {
        // The message uses the full resource name of the missing ID, which is easier to trace than
        // the raw integer.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        val btnLikeIt = ViewBindings.findChildViewById<APButton>(this, R.id.btnLikeIt)
            ?: throw missingView(R.id.btnLikeIt)
        val btnNextTime = ViewBindings.findChildViewById<APButton>(this, R.id.btnNextTime)
            ?: throw missingView(R.id.btnNextTime)
        val btnDontLikeIt = ViewBindings.findChildViewById<APButton>(this, R.id.btnDontLikeIt)
            ?: throw missingView(R.id.btnDontLikeIt)
        val btnSubmitFeedback = ViewBindings.findChildViewById<APButton>(this, R.id.btnSubmitFeedback)
            ?: throw missingView(R.id.btnSubmitFeedback)
        // The message view is only checked for presence; no reference to it is kept.
        ViewBindings.findChildViewById<TextView>(this, R.id.tvMessageFeedback)
            ?: throw missingView(R.id.tvMessageFeedback)
        // Like suggests rating the app, submit and dislike ask for feedback by mail, next time
        // closes the dialog.
        btnLikeIt.setOnClickListener(FeedbackDialogClickListener(this, 0))
        btnSubmitFeedback.setOnClickListener(FeedbackDialogClickListener(this, 1))
        btnDontLikeIt.setOnClickListener(FeedbackDialogClickListener(this, 2))
        btnNextTime.setOnClickListener(FeedbackDialogClickListener(this, 3))
    }

    /**
     * The feedback mail, with the text of the string resource [id], is composed only if the
     * positive button is pressed.
     */
    fun showFeedbackDialog(id: Int) {
        val builder = CustomDialogBuilder(context)
        builder.setMessage(R.string.app_feedback_dialog_message)
        // The listener receives the string id, code 1 and this view, so the positive press can act
        // on them.
        builder.setPositiveButton(R.string.got_it, onClick = DialogClickListener(id, 1, this))
        builder.show()
    }
}
