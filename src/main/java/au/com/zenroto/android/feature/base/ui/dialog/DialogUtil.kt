/*
 * Builds and shows the app's standard dialogs. Most go through CustomDialogBuilder, so they get
 * its button colours, width and title styling.
 */
package au.com.zenroto.android.feature.base.ui.dialog

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.util.Patterns
import android.view.Window
import android.widget.ScrollView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import au.com.zenroto.android.feature.base.ui.backgroundLocationPermissionLabel
import java.util.regex.Pattern

object DialogUtil {

    /**
     * The title feature is removed before the dialog is shown. A tap outside closes it.
     */
    fun createScrollDialog(context: Context, scrollView: ScrollView): AlertDialog {
        val builder = AlertDialog.Builder(context, R.style.APTheme_Dialog)
        builder.setView(scrollView)
        return builder.create().also { dialog ->
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCanceledOnTouchOutside(true)
        }
    }

    fun showCustomDialog(activity: Activity) {
        CustomDialogBuilder(activity).apply {
            setTitle(R.string.Scan_Failed_Title)
            setMessage(R.string.Scan_Failed_Body)
            // No click handler is given, and the default brand colour applies.
            setPositiveButton(R.string.Core_Scan_Again_Button)
        }.show()
    }

    fun showLinkDialog(
        activity: Activity,
        message: String,
        link: String,
        buttonText: String?
    ) {
        val hasLink = link.isNotEmpty()

        // A null buttonText falls back to the OK string.
        val buttonTextValue = buttonText ?: activity.getString(R.string.Core_Ok_Text)
        CustomDialogBuilder(activity).apply {
            setMessage(message)
            setPositiveButton(buttonTextValue, onClick = { which ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    if (hasLink) {
                        // The phone pattern is checked first, so a link matching both patterns
                        // opens the dialer. A link matching neither does nothing after the click.
                        // Pattern.matches needs the whole link to match.
                        if (Pattern.matches(
                                Patterns.PHONE.pattern(),
                                link
                            )
                        ) {
                            // ACTION_DIAL opens the dialer with the number filled in; it needs no
                            // permission and does not place the call.
                            val intent = Intent(Intent.ACTION_DIAL)
                            intent.data = Uri.parse("tel:$link")
                            activity.startActivity(intent)
                        } else if (Pattern.matches(
                                Patterns.WEB_URL.pattern(),
                                link
                            )
                        ) {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
                            activity.startActivity(intent)
                        }
                    }
                }
            })
            // Back press and outside taps do not close this dialog; only the button does.
            setCancelable(cancelable = false)
        }.show()
    }

    fun showLocationsPermissionDialog(
        activity: FragmentActivity,
        positiveClick: ((which: Int) -> Unit)?,
        negativeClick: ((which: Int) -> Unit)?
    ) {
        val backgroundLocationPermissionLabel =
            backgroundLocationPermissionLabel(activity)
        // The background-location label is filled into the message format string.
        val message = activity.getString(R.string.Core_Permission_Location_Message, backgroundLocationPermissionLabel)
        CustomDialogBuilder(activity).apply {
            setMessage(message)
            setPositiveButton(R.string.Core_Permission_Location_Allow, onClick = positiveClick)
            // This overload sets the negative colour back to the error default.
            setNegativeButton(R.string.Core_Permission_Location_Not, negativeClick)
            setCancelable(cancelable = true)
        }.show()
    }
}
