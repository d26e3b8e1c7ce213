/*
 * A web browser activity reached by deep link whose toolbar carries a single cancel item in place
 * of an up button. Tapping the item logs an analytics action and goes through showCancelDialog,
 * which finishes the activity outright when localNavigationModel holds no cancel option.
 * setUpContent runs the base setup first, then hides the up button and shows the cancel option
 * when one is set.
 */
package au.com.zenroto.android.feature.base.ui.activity.webbrowser

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import au.com.zenroto.android.feature.base.ui.dialog.applyButtonColor
import com.airbnb.deeplinkdispatch.DeepLink
import kotlin.jvm.JvmField

@DeepLink("exampleapp://cancellableWebbrowser")
class CancelMenuWebBrowserActivity : WebBrowserActivity() {

    @JvmField
    var localNavigationModel: CancelMenuWebBrowserActivityNavigationModel =
        CancelMenuWebBrowserActivityNavigationModel()

    override fun onCancelOptionSelected() {
        finish()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun setUpContent(savedInstanceState: Bundle?) {
        super.setUpContent(savedInstanceState)

        showUpButton(false)
        localNavigationModel.cancelOption?.let {
            showCancelOption(it)
        }
    }

    override fun buildCancelDialog(): AlertDialog = super.buildCancelDialog().apply {
        applyButtonColor(this, AlertDialog.BUTTON_POSITIVE, R.color.white)
        applyButtonColor(this, AlertDialog.BUTTON_NEGATIVE, R.color.dialog_button_positive)
        applyButtonColor(this, AlertDialog.BUTTON_NEUTRAL, R.color.dialog_button_positive)
    }

    override fun showCancelDialog() {
        // With no cancel option there is nothing to confirm, so the activity closes directly.
        if (localNavigationModel.cancelOption == null) {
            finish()
        } else {
            buildCancelDialog()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Clearing first leaves the cancel item as the menu's sole entry.
        menu.clear()
        menu.add(
            /* groupId */ Menu.NONE,
            /* itemId  */ Menu.FIRST,
            /* order   */ Menu.NONE,
            /* title   */ R.string.cancel_immediate
        ).apply {
            setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
            setIcon(R.drawable.ic_close_white)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Menu.FIRST is the id given to the cancel item in onCreateOptionsMenu; returning true
            // marks the tap as handled.
            Menu.FIRST -> {
                trackAction(
                    R.string.analytics_categories_base_event,
                    R.string.analytics_actions_finish_tapped
                )

                showCancelDialog()
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }
}
