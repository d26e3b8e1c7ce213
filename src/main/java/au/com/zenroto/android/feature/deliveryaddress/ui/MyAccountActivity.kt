/*
 * Account management screen inside the bottom navigation, reachable from a shortcut or a web deep
 * link. DeepLinkIntent builds the intent carrying the source track, link uri and collection point
 * type; setUpContent then asks MyAccountActivityViewModel to turn that type into a screen action
 * and shows MyAccountFragment. onNewIntent resolves the action again when a running instance is
 * brought back to the front.
 */
package au.com.zenroto.android.feature.deliveryaddress.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import au.com.zenroto.android.feature.base.ui.activity.navigation.NavigationActivity
import com.airbnb.deeplinkdispatch.DeepLink
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

class MyAccountActivity :
    NavigationActivity() {

    override val titleResId: Int = R.string.myaccount_title_manage_account

    @JvmField
    var navigationModel = MyAccountActivityNavigationModel()

    private val viewModel by viewModels<MyAccountActivityViewModel>()

    override fun setUpContent(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_navigation)

        if (navigationModel.isDeepLink) {
            val sourceTrack = navigationModel.sourceTrack
            // Only when the navigation model carries no source track is the activity's sourceTrack
            // set to the deep link label; otherwise it keeps its current value.
            if (sourceTrack.isNullOrBlank()) {
                this.sourceTrack = getString(R.string.myaccount_track_source_deep_link)
            }

            viewModel.resolveScreenAction(navigationModel)
        }
        // Cleared so a later call to setUpContent skips the deep link branch instead of resolving
        // the same link twice.
        navigationModel.isDeepLink = false

        next(
            MyAccountFragment().apply {
                // The fragment gets whatever sourceTrack the activity holds after the fallback
                // above.
                arguments = bundleOf("sourceTrack" to this@MyAccountActivity.sourceTrack)
            },
            0,
            0
        )
    }

    override val selectedNavigationItemId: Int get() {
        return R.id.navigation_account
    }

    override fun onDeepLinkIntent() {
        /*no-op*/
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // FLAG_ACTIVITY_REORDER_TO_FRONT on the deep link intent routes a repeat link to this
        // existing instance instead of creating a new one.
        viewModel.resolveScreenAction(navigationModel)
    }

    @Suppress("unused")
    object DeepLinkIntent {
        @JvmStatic
        @DeepLink(
            "zenroto://shortcut_delivery_addresses_activity",
            "https://{host}/mypost/addressbook-classic/addressSearch/{collectionPointType}"
        )
        fun intentForDeliveryAddresses(context: Context?, extras: Bundle): Intent {
            return HensonNavigator.gotoMyAccountActivity(context).apply {
                sourceTrack(extras.getString("sourceTrack"))
                bundler.put("deep_link_uri", extras.getString("deep_link_uri"))
                // The path's collectionPointType is stored under addCollectionPoint, the field
                // name in MyAccountActivityNavigationModel that the view model compares with
                // parcelLocker and postOffice.
                bundler.put("addCollectionPoint", extras.getString("collectionPointType"))
            }.build().apply {
                addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            }
        }
    }
}
