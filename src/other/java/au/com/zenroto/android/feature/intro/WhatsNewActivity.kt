/*
 * Hosts the what's-new screen as Compose content driven by WhatsNewViewModel's uiContainer. Back
 * presses, cancel selections and the launch arguments are dispatched into the container as events.
 * The activity reacts only to state. While it is started, it collects the container's state flow,
 * and when goToNextScreen is set it acknowledges the flag, passes the launch intent to
 * navigationHelper.goToDispatch and finishes. Whether the state holds exactly one screen decides
 * the toolbar layout and whether a cancel item is shown.
 */
package au.com.zenroto.android.feature.intro

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.activity.BaseActivity
import au.com.zenroto.android.feature.base.compose.Material3Theme
import au.com.zenroto.android.feature.intro.databinding.ActivityWhatsNewBinding
import au.com.zenroto.android.feature.intro.whatsnew.WhatsNewViewModel
import au.com.zenroto.android.feature.intro.whatsnew.screen.WhatsNewContract
import au.com.zenroto.android.feature.intro.whatsnew.screen.WhatsNewScreen

import kotlinx.coroutines.launch

class WhatsNewActivity : BaseActivity() {
    companion object {
        const val NO_FLAGS = 0
    }

    lateinit var bindingCompose: ActivityWhatsNewBinding

    @JvmField
    var navigationModel = WhatsNewActivityNavigationModel()

    override fun getScreenTitle(): String {
        return getString(R.string.whats_new)
    }

    val viewModel: WhatsNewViewModel by viewModels()

    override fun initLayout(savedInstanceState: Bundle?) {
        bindingCompose = ActivityWhatsNewBinding.inflate(layoutInflater)
        setContentView(bindingCompose.root)
        supportActionBar?.let { actionBar ->
            if (viewModel.uiContainer.screenUiState.size == 1) {
                actionBar.t()
                actionBar.r()
                actionBar.o()
                val toolbarRootView: LinearLayout =
                    actionBar.customView.findViewById(R.id.layout_custom_toolbar_root)
                val layoutParams = toolbarRootView.layoutParams
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                toolbarRootView.layoutParams = layoutParams
            }
            actionBar.q(false)
        }
        bindingCompose.composeView.setContent {
            Material3Theme {
                WhatsNewScreen(viewModel.uiContainer)
            }
        }
        lifecycleScope.launch {
            // repeatOnLifecycle stops collecting below STARTED and restarts when the activity
            // returns to STARTED. A new StateFlow collector gets the current state again, so the
            // flag is acknowledged before navigating.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiContainer.stateFlow.collect { uiState ->
                    if (uiState.goToNextScreen) {
                        viewModel.uiContainer.dispatch(WhatsNewContract.UiEvent.goToNextScreenHandled)
                        navigationHelper.goToDispatch(intent)
                        finish()
                    }
                }
            }
        }
        // This is dispatched after the collector is launched. StateFlow hands its latest value to
        // a collector when it starts, so state produced by OnCreate is still seen.
        viewModel.uiContainer.dispatch(WhatsNewContract.UiEvent.OnCreate(launchArgs))
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        viewModel.uiContainer.dispatch(WhatsNewContract.UiEvent.OnFinishClick)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Matches the single-screen check in initLayout: the cancel item appears only when the
        // count is not 1.
        if (viewModel.uiContainer.screenUiState.size != 1) {
            menuInflater.inflate(R.menu.cancel_menu, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Cancel dispatches the same OnFinishClick as back, then returns false.
        if (item.itemId == R.id.menuCancel) {
            viewModel.uiContainer.dispatch(WhatsNewContract.UiEvent.OnFinishClick)
            return false
        }
        return super.onOptionsItemSelected(item)
    }
}
