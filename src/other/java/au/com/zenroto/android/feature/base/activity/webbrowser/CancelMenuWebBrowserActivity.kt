/*
 * Web browser screen that replaces the up button with a toolbar cancel item. Tapping it logs an
 * analytics action, then builds the confirmation dialog when the navigation model carries a cancel
 * option, or finishes at once when it does not.
 */
package au.com.zenroto.android.feature.base.activity.webbrowser

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.app.AlertDialog

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.dialog.applyButtonTextColor

import com.airbnb.deeplinkdispatch.DeepLink

import kotlin.jvm.JvmField

/**
 * Provide cancel option in a toolbar menu
 */
@DeepLink("zenroto://cancellableWebbrowser")
class CancelMenuWebBrowserActivity : WebBrowserActivity() {

    /**
     * A null cancelOption means cancelling finishes without any dialog and setupContent skips
     * showCancelOption.
     */
    @JvmField
    var localNavigationModel = CancelMenuWebBrowserActivityNavigationModel()

    override fun onCancel() {
        finish()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun setupContent(savedInstanceState: Bundle?) {
        super.setupContent(savedInstanceState)
        showUpButton(false)
        localNavigationModel.cancelOption?.let { showCancelOption(it) }
    }

    /**
     * Recolours the inherited dialog's buttons: red for the positive action, label colour for
     * negative and neutral.
     */
    override fun createDialog(): AlertDialog = super.createDialog().apply {
        applyButtonTextColor(this, DialogInterface.BUTTON_POSITIVE, R.color.AP_Color_Red)
        applyButtonTextColor(this, DialogInterface.BUTTON_NEGATIVE, R.color.AP_Color_textColorLabel)
        applyButtonTextColor(this, DialogInterface.BUTTON_NEUTRAL, R.color.AP_Color_textColorLabel)
    }

    /**
     * With cancelOption null, run executes finish; otherwise only createDialog is called here.
     */
    override fun onCancelRequested() {
        localNavigationModel.cancelOption?.let {
            createDialog()
        } ?: run {
            finish()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Clearing first leaves the cancel item as the only menu entry, even if items were added
        // before.
        menu.clear()
        menu.add(
            Menu.NONE,
            CANCEL_MENU_ID,
            Menu.NONE,
            R.string.cancel
        ).apply {
            setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
            setIcon(R.drawable.ic_close_red)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            CANCEL_MENU_ID -> {
                trackAction(
                    R.string.analytics_button,
                    R.string.analytics_cancel
                )
                onCancelRequested()
            }
            else -> return super.onOptionsItemSelected(item)
        }
        // Returning true marks the cancel tap as consumed; other ids go to the superclass.
        return true
    }
}

private const val CANCEL_MENU_ID = 1
