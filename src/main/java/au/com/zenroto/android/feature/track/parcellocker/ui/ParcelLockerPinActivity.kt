/*
 * Shows the parcel locker PIN screen. If it was opened from a deep link, it logs that first. It
 * then inflates a layout that hosts a Compose view, forces the window to full brightness, and
 * renders the screen from the view model's PIN and alert containers. Closing through the menu logs
 * an action before finishing, and both finish and back use a fade-in and slide-down transition.
 */
package au.com.zenroto.android.feature.track.parcellocker.ui

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import au.com.zenroto.android.feature.base.ui.activity.BaseActivity
import au.com.zenroto.android.feature.base.ui.compose.style.AppTheme
import au.com.zenroto.android.feature.track.parcellocker.ui.screen.ParcelLockerPinScreen
import au.com.zenroto.android.feature.track.ui.databinding.ParcelLockerPinBinding
import kotlin.jvm.JvmField
import javax.inject.Inject
import au.com.zenroto.android.feature.track.data.TrackManager

class ParcelLockerPinActivity : BaseActivity() {

    lateinit var binding: ParcelLockerPinBinding

    @Inject
    lateinit var trackManager: TrackManager

    @JvmField
    var parcelLockerPinActivityNavigationModel = ParcelLockerPinActivityNavigationModel()

    private val viewModel: ParcelLockerPinViewModel by viewModels()

    override fun setUpContent(savedInstanceState: Bundle?) {
        intent.apply {
            // isDeepLink is nullable, so comparing it with true treats null as not a deep link; in
            // that case the intent extra stays and nothing is logged.
            if (parcelLockerPinActivityNavigationModel.isDeepLink == true) {
                removeExtra("is_deep_link_flag")
                analyticsManager.trackAction(
                    R.string.analytics_screen_name_parcel_locker_deeplink,
                    R.string.analytics_screen_pl_pin,
                    R.string.analytics_action_deeplink
                )
            }
        }
        // The binding must be assigned before setContentView and before the Compose content below
        // reads binding.composeView.
        ParcelLockerPinBinding.inflate(layoutInflater).also {
            binding = it
            setContentView(binding.root)
        }

        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.title = ""
        val window = window
        val layoutParams = window.attributes
        // 1.0f is the maximum screenBrightness, and it overrides the system setting for this
        // window only.
        layoutParams.screenBrightness = 1.0f
        // Edits to the attributes take effect only once they are assigned back to the window.
        window.attributes = layoutParams

        binding.composeView.setContent {
            AppTheme {
                ParcelLockerPinScreen(viewModel.pinUiContainer, viewModel.alertUiContainer)
            }
        }
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so this exit animation replaces the default closing
        // transition.
        overridePendingTransition(android.R.anim.fade_in, R.anim.slide_down)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(android.R.anim.fade_in, R.anim.slide_down)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(
            R.menu.menu_parcel_locker_pin,
            menu
        )

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_close -> {
                trackAction(
                    R.string.analytics_screen_pl_pin,
                    R.string.analytics_action_pl_close
                )
                finish()
                false
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Resolves the parcel locker screen name to text and passes every given action resource ID
     * through to the named-action call.
     */
    override fun trackAction(vararg actionResId: Int) {
        analyticsManager.trackNamedAction(
            getString(R.string.analytics_screen_name_parcel_locker),
            *actionResId
        )
    }
}
