/*
 * Top-level helpers that each build one app dialog through CustomDialogBuilder, except
 * createContentDialog, which uses a plain themed AlertDialog.Builder and gets none of that
 * styling. The JvmName places them in a class named DialogUtil for Java callers. The show helpers
 * supply texts and callbacks and display the dialog at once, and a button click dismisses it as
 * AlertDialog buttons do.
 */
@file:JvmName("DialogUtil")

package au.com.zenroto.android.feature.base.dialog

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.Window
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.getLocationPermissionLabel
import au.com.zenroto.android.feature.more.MoreListActivity

fun showForceUpgradeDialog(
    activity: AppCompatActivity,
    message: String,
    url: String,
    buttonText: String? = null
) {
    // True whenever any URL is given; an empty string falls back to the store link below.
    val isPlayStoreLink = url.isNotEmpty()
    // A null buttonText uses the default update label.
    val buttonTitle = buttonText ?: activity.getString(R.string.update_your_app)

    CustomDialogBuilder(activity).apply {
        setMessage(message)
        setPositiveButton(buttonTitle) {
            try {
                // A non-empty link is opened as given; otherwise the store listing is opened.
                if (isPlayStoreLink) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(url)
                    activity.startActivity(intent)
                    // The activity is finished only after the intent starts; if no app handles the
                    // intent, the exception below is logged and the activity stays open.
                    activity.finish()
                } else {
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=au.com.zenroto.android")
                        )
                    )
                    activity.finish()
                }
            } catch (exc: ActivityNotFoundException) {
                exc.printStackTrace()
            }
        }
        // Not cancelable, so back presses and outside touches leave the dialog open.
        setCancelable(false)
    }.show()
}

fun showEmailNotConfiguredDialog(activity: Activity) {
    val dialogBuilder = CustomDialogBuilder(activity).apply {
        setTitleRes(R.string.email_not_configure_title)
        setMessageRes(R.string.email_not_configured)
        // OK button with no callback, so a click only dismisses the dialog.
        positiveButtonRes(R.string.ok)
    }
    dialogBuilder.show()
}

fun showDarkModeOptionDialog(
    activity: MoreListActivity,
    checkedItem: Int,
    listener: ((item: Int) -> Unit)?
) {
    CustomDialogBuilder(activity)
        .apply {
            setTitle(activity.getString(R.string.dark_mode))
            // Set on the exposed builder because CustomDialogBuilder has no list setter;
            // checkedItem is the preselected index, and -1 selects none.
            builder.setSingleChoiceItems(
                R.array.choice_dark_mode,
                checkedItem
            ) { dialog, which ->
                dialog?.dismiss()
                // Dismisses first, then reports the chosen index, for example 1 for the second
                // entry of choice_dark_mode.
                listener?.invoke(which)
            }
        }.show()
}

fun createContentDialog(context: Context, content: View): AlertDialog {
    return AlertDialog.Builder(context, R.style.AP_Proposition_Dialog).setView(content)
        .create().apply {
            // Requested before the dialog is shown, since a window feature must be set before the
            // content view is installed.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCanceledOnTouchOutside(true)
        }
}

fun showSaveImagePermissionDialog(context: Context, onSettingsClick: ((dialog: DialogInterface) -> Unit)?) {
    val dialogBuilder = CustomDialogBuilder(context).apply {
        setMessageRes(R.string.save_image_permission_settings)
        positiveButtonRes(R.string.settings, onSettingsClick)
        // Exit has no callback and only dismisses the dialog; cancelling by back or an outside
        // touch calls nothing either.
        setNegativeButtonRes(R.string.exit, null)
        setCancelable(true)
    }
    dialogBuilder.show()
}

fun showScanLocationPermissionDialog(context: Context, onSettingsClick: ((dialog: DialogInterface) -> Unit)?, onExitClick: ((dialog: DialogInterface) -> Unit)?) {
    val permissionName = getLocationPermissionLabel(context)
    // The location permission label is inserted into the formatted message string.
    val message = context.getString(R.string.scan_location_permission_settings, permissionName)

    CustomDialogBuilder(context).apply {
        setMessage(message)
        positiveButtonRes(R.string.settings, onSettingsClick)
        setNegativeButtonRes(R.string.exit, onExitClick)
        // Cancelling does not call onExitClick; only the Exit button does.
        setCancelable(true)
    }.show()
}
