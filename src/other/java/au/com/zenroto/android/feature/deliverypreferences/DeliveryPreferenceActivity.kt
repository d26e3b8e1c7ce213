/*
 * Hosts the delivery preference navigation graph and adjusts its behaviour when the launching
 * intent carries a URI scheme (a deep link). For a deep link it jumps past the graph's start
 * straight to the VelveRix destination, passing along the isModalScreen extra. It exits with a
 * slide-down animation and closes the whole activity on back. Other launches use side-slide exit
 * animations and default back handling.
 */
package au.com.zenroto.android.feature.deliverypreferences

import android.os.Bundle

import androidx.navigation.fragment.NavHostFragment

import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.activity.KBaseActivity
import au.com.zenroto.android.feature.base.activity.intent.hasUriScheme

import com.airbnb.deeplinkdispatch.DeepLink

@DeepLink("zenroto://au.com.zenroto.smartmessage.velverix.DeliveryPreferencesUpsell.add")
class DeliveryPreferenceActivity : KBaseActivity() {
    override val analyticsTrackRes: Int
        get() = R.string.analytics_delivery_preferences_safe_drop

    override fun initActivity(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_common_no_scroll)
        // The cast in the lookup below assumes this places a NavHostFragment in contentPane;
        // otherwise that cast fails.
        replaceWithNavHost(R.navigation.delivery_preference_graph)
        setNavHostAppBar()

        intent?.let { intent ->
            if (intent.hasUriScheme()) {
                // A missing extra defaults to false, so the destination opens as non-modal.
                val isModalScreen = intent.getBooleanExtra("isModalScreen", false)

                val directions =
                    DeliveryPreferenceSettingsFragmentDirections.ToDeliveryPreferenceVelveRixFragment(
                        isModalScreen = isModalScreen
                    )

                val navHostFragment =
                    supportFragmentManager.findFragmentById(R.id.contentPane) as NavHostFragment

                navHostFragment.navController.navigate(directions)
            }
        }
    }

    override fun finish() {
        super.finish()

        if (intent?.hasUriScheme() == true) {
            // Zero means no enter animation for the screen revealed underneath, while this screen
            // slides down like a dialog.
            overridePendingTransition(0, R.anim.dialog_slide_down)
        } else {
            overridePendingTransition(
                R.anim.from_left_back,
                R.anim.from_right_back
            )
        }
    }

    override fun hasNavigationBar() = false

    override fun onBackPressed() {
        // Deep-link launches close the activity outright instead of popping the navigation stack.
        if (intent?.hasUriScheme() == true) {
            finish()
        } else {
            super.onBackPressed()
        }
    }
}
