/*
 * Hosts the NPS survey as a Compose pager inside a view-binding layout and connects it to
 * NPSSurveyViewModel. The pager reports events through the view model's onEvent, and reads uiState
 * and isSurveyShown from it. Three live data streams on the view model control the activity. A
 * result is returned to the caller and the screen finishes. Selections are sent to analytics. A
 * true dismiss flag closes the screen. Menu actions either cancel or set isSurveyShown. Actions
 * are tracked under a page name built from two fixed string resources, while states are tracked
 * under the navigation model's sourceTrack.
 */
package au.com.zenroto.android.feature.nps

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.Observer
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.analytics.AnalyticsUtil
import au.com.zenroto.android.feature.base.BaseApplication
import au.com.zenroto.android.feature.base.activity.BaseActivity
import au.com.zenroto.android.feature.base.compose.Material3Theme
import au.com.zenroto.android.feature.nps.compose.screen.NPSSurveyScoreViewPager
import au.com.zenroto.android.feature.nps.compose.screen.NPSSurveyViewModel
import au.com.zenroto.android.feature.nps.databinding.ViewNpsComposeScreenBinding
import au.com.zenroto.android.feature.nps.model.NPSResult

class NPSScreen : BaseActivity() {

    private lateinit var binding: ViewNpsComposeScreenBinding

    private val viewModel: NPSSurveyViewModel by viewModels()

    /**
     * A public Java field that starts as a fresh default model; trackState reads sourceTrack from
     * whichever instance is assigned here.
     */
    @JvmField
    var npsScreenNavigationModel: NPSScreenNavigationModel = NPSScreenNavigationModel()

    /**
     * String resources joined into the page name for every trackAction call, so each action is
     * tracked under the NPS survey page.
     */
    private val analyticsResIds = intArrayOf(R.string.analytics_nps, R.string.analytics_nps_survey)

    override fun doOnCreate(bundle: Bundle?) {
        val viewNpsComposeScreenBinding = ViewNpsComposeScreenBinding.inflate(layoutInflater)
        binding = viewNpsComposeScreenBinding
        setContentView(viewNpsComposeScreenBinding.root)

        title = getString(R.string.nps_survey_title) // initialize title
        binding.secondaryView.apply {
            // Ties disposal of the composition to the lifecycle owner of the view tree, which is
            // this activity, rather than to the view being detached from its window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                Material3Theme {
                    // The view model's method reference and state holders are passed straight in,
                    // so the pager and this activity share one view model instance.
                    NPSSurveyScoreViewPager(
                        2,
                        viewModel::onEvent,
                        viewModel.uiState,
                        viewModel.isSurveyShown
                    )
                }
            }
        }

        // The NPSResult is returned to the calling activity as a KEY_NPS_RESULT extra with
        // RESULT_OK, and this is set before finish().
        viewModel.npsResultLiveData.observeOnce(this, Observer<NPSResult> {
            val data = Intent()
            data.putExtra(BaseApplication.KEY_NPS_RESULT, it)
            setResult(Activity.RESULT_OK, data)
            finish()
        })
        // Each emission is an array of resource ids, spread into trackAction so it is recorded
        // under the NPS page name.
        viewModel.selectionLiveData.observeOnce(this, Observer<IntArray> {
            trackAction(*it)
        })
        // Only a true value closes the screen; a false value leaves it open.
        viewModel.npsDismissLiveData.observeOnce(this, Observer<Boolean> {
            if (it) finish()
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.cancel_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            // Cancel records the button and close action before finishing, and the branch returns
            // false.
            item.itemId == R.id.menuCancel -> {
                trackAction(R.string.analytics_button, R.string.analytics_close)
                finish()
                return false
            }

            // Up does not finish the activity; it sets isSurveyShown to true, which the pager
            // receives, and reports the item as handled.
            item.itemId == android.R.id.home -> {
                viewModel.isSurveyShown.value = true
                return true
            }
        }
        return false
    }

    /**
     * The page name comes from analyticsResIds, and the caller's action ids are passed through
     * unchanged after it.
     */
    override fun trackAction(vararg actionResId: Int) {
        analyticsManager.trackAction(
            AnalyticsUtil.buildPageName(
                this@NPSScreen,
                *analyticsResIds
            ), *actionResId
        )
    }

    /**
     * Unlike trackAction, the page comes from npsScreenNavigationModel.sourceTrack, so the value
     * set on that field decides where states are recorded.
     */
    override fun trackState(stateResId: IntArray) {
        analyticsManager.trackPage(
            npsScreenNavigationModel.sourceTrack,
            *stateResId
        )
    }

    companion object {
        const val defaultIndex: Int = 0
    }
}
