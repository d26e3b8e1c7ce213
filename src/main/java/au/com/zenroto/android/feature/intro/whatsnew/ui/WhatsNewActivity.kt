/*
 * Hosts a Compose what's-new screen driven by WhatsNewViewModel's uiContainer: the activity sends
 * it events for creation, back and skip, and watches its state flow for the signal to leave. The
 * page count decides the chrome: exactly one page gets a full-width step-title toolbar and no skip
 * menu, while any other count keeps the plain title and adds the skip item. Leaving goes through
 * navigationHelper with this activity's own intent, then finishes.
 */
package au.com.zenroto.android.feature.intro.whatsnew.ui

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import au.com.zenroto.android.feature.base.ui.activity.BaseActivity
import au.com.zenroto.android.feature.base.ui.compose.style.AppTheme
import au.com.zenroto.android.feature.intro.ui.R
import au.com.zenroto.android.feature.intro.ui.databinding.ActivityWhatsNewBinding
import au.com.zenroto.android.feature.intro.whatsnew.ui.screen.WhatsNewContract.UiEvent
import au.com.zenroto.android.feature.intro.whatsnew.ui.screen.WhatsNewScreen
import kotlinx.coroutines.launch
import kotlin.jvm.JvmField

class WhatsNewActivity : BaseActivity()  {

    override val titleResId: Int
        get() = R.string.msg_whats_new_title
    @JvmField
    var navigationModel = WhatsNewActivityNavigationModel()

    private lateinit var bindingCompose: ActivityWhatsNewBinding

    private val viewModel: WhatsNewViewModel by viewModels()

    override fun setUpContent(savedInstanceState: Bundle?) {
        bindingCompose = ActivityWhatsNewBinding.inflate(layoutInflater)
        setContentView(bindingCompose.root)

        val actionBar = supportActionBar
        if (actionBar != null) {
            // With exactly one page, the plain title is replaced by the step-title layout, whose
            // width is set to MATCH_PARENT so it spans the bar.
            if (viewModel.uiContainer.pages.size == 1) {
                actionBar.setDisplayShowTitleEnabled(false)
                actionBar.setDisplayShowCustomEnabled(true)
                actionBar.setCustomView(R.layout.toolbar_step_title)
                val title: LinearLayout =
                    actionBar.customView.findViewById<View>(R.id.toolbar_step_title) as LinearLayout
                val params = title.layoutParams
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                title.layoutParams = params
            }
            // No up arrow in either case; leaving goes through OnFinishClick or the next-screen
            // signal.
            actionBar.setDisplayHomeAsUpEnabled(false)
        }

        bindingCompose.composeView.setContent {
            AppTheme {
                WhatsNewScreen(viewModel.uiContainer)
            }
        }

        // Add a new coroutine to listen for the goToNextScreen state change
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiContainer.stateFlow.collect { state ->
                    if (state.goToNextScreen) {
                        // Collection restarts each time the activity returns to STARTED, so the
                        // event is reported handled before navigating, keeping a restarted
                        // collector from acting twice on the same state.
                        viewModel.uiContainer.dispatch(UiEvent.goToNextScreenHandled)
                        navigationHelper.goToDispatch(this@WhatsNewActivity.intent)
                        finish()
                    }
                }
            }
        }

        // Sent after the collector is launched; sourceTrack is passed on and tracked ahead of this
        // screen's name.
        viewModel.uiContainer.dispatch(UiEvent.OnCreate(sourceTrack))
    }

    /**
     * Back becomes OnFinishClick without calling super, so this screen closes only through the
     * goToNextScreen path.
     */
    override fun onBackPressed() {
        viewModel.uiContainer.dispatch(UiEvent.OnFinishClick)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The skip item is added for any page count other than one, zero included.
        if (viewModel.uiContainer.pages.size != 1)
            menuInflater.inflate(R.menu.whats_new, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_item_skip) {
            viewModel.uiContainer.dispatch(UiEvent.OnFinishClick)
            // Returns false after dispatching, so the click is not reported as consumed.
            return false
        }
        return super.onOptionsItemSelected(item)
    }
}
