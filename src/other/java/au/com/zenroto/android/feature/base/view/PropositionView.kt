/*
 * A scrollable prompt, inflated from view_login_proposition, that places itself inside a content
 * dialog. It shows the dialog with a caller-chosen title, body and one or two buttons. showDialog
 * fills the texts and wires each button to dismiss the dialog, log a click through the injected
 * analytics manager, and notify the listener with the button's pair, the proposition value and the
 * payload. Set the listener before showDialog, or its trackState call is skipped.
 */
package au.com.zenroto.android.feature.base.view

import android.content.Context
import android.util.AttributeSet
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.analytics.AnalyticsTrackCallback
import au.com.zenroto.android.feature.analytics.AnalyticsUtil
import au.com.zenroto.android.feature.analytics.service.IAnalyticsManager
import au.com.zenroto.android.feature.base.dialog.DialogUtil

import javax.inject.Inject

import kotlin.jvm.JvmOverloads

import toothpick.Toothpick

class PropositionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ScrollView(context, attrs, defStyleAttr) {

    private lateinit var titleText: TextView
    private lateinit var contentText: TextView
    private lateinit var primaryBtn: Button
    private lateinit var secondaryBtn: Button

    /**
     * Created once in init and reused by every showDialog call. Each call replaces the texts and
     * click listeners left by the previous one.
     */
    private val dialog: AlertDialog

    private var userActionListener: OnUserActionListener? = null

    @Inject
    lateinit var analyticsManager: IAnalyticsManager

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_login_proposition, this, true)

        titleText = view.findViewById(R.id.txt_title)
        contentText = view.findViewById(R.id.txt_content)
        primaryBtn = view.findViewById(R.id.btn_primary)
        secondaryBtn = view.findViewById(R.id.btn_secondary)
        // The dialog field is assigned a few lines below. That is enough because this lambda reads
        // it only when the icon is clicked.
        view.findViewById<ImageView>(R.id.btn_dismiss).setOnClickListener {
            dialog.dismiss()
            userActionListener?.onCancel()
        }

        dialog = DialogUtil.createContentDialog(context, this)

        // Fills analyticsManager. This must happen before any button click or cancel, because
        // trackButtonClick reads that lateinit field.
        Toothpick.inject(this, Toothpick.openScopes("rootscope", "appscope"))
    }

    fun showDialog(
        proposition: Int,
        title: Int,
        content: Int,
        buttonRes: ButtonRes,
        analyticsStateLabelRes:Int,
        payload: Any? = null
    ) {
        val titleVal = context.getString(title)
        val contentVal = context.getString(content)

        titleText.text = titleVal
        contentText.text = contentVal

        // first is the button's text resource; second is the analytics label logged when it is
        // clicked.
        primaryBtn.setText(buttonRes.primary.first)
        primaryBtn.setOnClickListener {
            dialog.dismiss()
            trackButtonClick(analyticsStateLabelRes, buttonRes.primary.second)
            userActionListener?.onButtonClick(buttonRes.primary, proposition, payload)
        }

        // With no secondary pair the button is hidden; a later call with one shows it again.
        buttonRes.secondary?.let {secondary ->
            secondaryBtn.visibility = View.VISIBLE
            secondaryBtn.setText(secondary.first)
            secondaryBtn.setOnClickListener {
                dialog.dismiss()
                trackButtonClick(analyticsStateLabelRes, secondary.second)
                userActionListener?.onButtonClick(secondary, proposition, payload)
            }
        } ?: with(secondaryBtn) {
            visibility = View.GONE
        }

        // Runs when the dialog is cancelled, for example by back press, but not on the dismiss()
        // calls above. That is why the close icon calls onCancel itself.
        dialog.setOnCancelListener {
            userActionListener?.onCancel()
            trackButtonClick(analyticsStateLabelRes, R.string.analytics_log_in)
        }

        userActionListener?.trackState(R.string.analytics_value_prop, analyticsStateLabelRes)

        dialog.show()
    }

    /**
     * Each pair is (button text resource, analytics label resource). LOG_IN_ONLY leaves secondary
     * null, which hides the second button.
     */
    class ButtonRes(val primary: Pair<Int, Int>, val secondary: Pair<Int, Int>?) :
        Pair<Pair<Int, Int>, Pair<Int, Int>?>(primary, secondary) {

        companion object {
            val LOG_IN = Pair(R.string.value_prop_log_in, R.string.analytics_log_in)
            val SIGN_UP = Pair(R.string.value_prop_sign_up, R.string.analytics_sign_up_for_free)

            val LOG_IN_SIGN_UP = ButtonRes(LOG_IN, SIGN_UP)
            val LOG_IN_ONLY = ButtonRes(LOG_IN, null)
        }
    }

    interface OnUserActionListener: AnalyticsTrackCallback {

        /**
         * Receives the clicked pair, the proposition value that was passed to showDialog as index,
         * and the payload.
         */
        fun onButtonClick(buttonPair: Pair<Int, Int>, index: Int, payload: Any?)

        fun onCancel()
    }

    /**
     * Logs an action whose page value is built from analytics_value_prop and the given label
     * resource, with the button's analytics resource as the action.
     */
    fun trackButtonClick(regimenIndex: Int, analyticsRes: Int) {
        analyticsManager.trackActionPage(
            AnalyticsUtil.buildValue(context, R.string.analytics_value_prop, regimenIndex),
            R.string.analytics_button, analyticsRes
        )
    }

    fun setOnUserActionListener(listener: OnUserActionListener) {
        userActionListener = listener
    }
}
