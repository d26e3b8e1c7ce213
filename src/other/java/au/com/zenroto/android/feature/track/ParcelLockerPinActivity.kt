/*
 * Shows a parcel locker PIN at full screen brightness by putting a Compose screen, fed by the view
 * model's pin and alert containers, inside a view-binding layout. On create it first logs a
 * notification-open analytics action when the navigation model marks a deep link, then inflates
 * the layout, blanks the action bar title and hosts the Compose content. Closing through finish,
 * back or the cancel menu item plays a fade-in and slide-down pair, and button actions are logged
 * under the parcel locker open section.
 */
package au.com.zenroto.android.feature.track

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.activity.BaseActivity
import au.com.zenroto.android.feature.base.compose.Material3Theme
import au.com.zenroto.android.feature.track.compose.screen.ParcelLockerPinScreen
import au.com.zenroto.android.feature.track.compose.screen.ParcelLockerPinViewModel
import au.com.zenroto.android.feature.track.databinding.ParcelLockerPinBinding
import au.com.zenroto.android.feature.track.service.TrackManager
import javax.inject.Inject

class ParcelLockerPinActivity : BaseActivity() {

    @Inject
    lateinit var trackManager: TrackManager

    lateinit var binding: ParcelLockerPinBinding
    @JvmField
    var parcelLockerPinActivityNavigationModel = ParcelLockerPinActivityNavigationModel()

    val viewModel: ParcelLockerPinViewModel by viewModels()

    override fun doOnCreate(savedInstanceState: Bundle?) {
        // track deeplink to analytics
        if (parcelLockerPinActivityNavigationModel.isDeepLink == true) {
            // Clear the deep link flag from the intent
            getIntent().removeExtra("is_deep_link_flag")
            getAnalyticsManager().trackAction(
                R.string.analytics_parcel_locker_notification,
                R.string.analytics_button,
                R.string.analytics_open
            )
        }

        binding = ParcelLockerPinBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Hide the up button and the title
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.title = ""

        // force higher system brightness
        val layoutParams = window.attributes
        // Window screenBrightness runs from 0 to 1, so 1F asks for full brightness while this
        // window is in front, overriding the user's setting. The attributes object is assigned
        // back on the next line so the window applies the change.
        layoutParams.screenBrightness = 1F
        window.attributes = layoutParams

        // The view model is created lazily by viewModels() on first access, which happens here
        // when the Compose content is built.
        binding.pinEntry.setContent {
           Material3Theme {
                ParcelLockerPinScreen(
                   viewModel.pinUiContainer,
                   viewModel.alertUiContainer
                )
           }
        }
    }

    /**
     * overridePendingTransition is called after super.finish() so the slide-down animation
     * replaces the default exit animation of the closing activity.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(android.R.anim.fade_in, R.anim.dialog_slide_down)
    }

    /**
     * Applies the same exit animation pair as finish() when the user leaves with back.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(android.R.anim.fade_in, R.anim.dialog_slide_down)
    }

    /**
     * Supplies the dark cancel menu, whose menuCancel item is handled in onOptionsItemSelected.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.cancel_menu_dark, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menuCancel -> {
                trackAction(
                    R.string.analytics_button,
                    R.string.analytics_close
                )
                finish()
                // Returns false after the activity has started finishing, so the selection is not
                // reported as consumed.
                return false
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Each action is logged under the parcel locker open section name, with the given string
     * resource ids passed on as the action parts; the cancel item passes button and close.
     */
    public override fun trackAction(vararg actionResId: Int) {
        getAnalyticsManager().trackSectionAction(
            getString(R.string.analytics_parcel_locker_open),
            *actionResId
        )
    }
}
