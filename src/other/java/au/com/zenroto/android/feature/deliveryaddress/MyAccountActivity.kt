/*
 * Shows MyAccountFragment inside the common layout and turns deep links into screen actions on
 * MyAccountActivityViewModel. The deep link builder stores the source track, the link URI and the
 * collection point type in the intent it builds through HensonNavigator. On create, a deep-link
 * launch posts the matching action and then clears isDeepLink. An intent delivered to a running
 * instance posts again.
 */
package au.com.zenroto.android.feature.deliveryaddress

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.base.activity.navigation.NavigationActivity
import com.airbnb.deeplinkdispatch.DeepLink

class MyAccountActivity : NavigationActivity() {

    @JvmField
    var navigationModel = MyAccountActivityNavigationModel()

    /**
     * Both the custom scheme shortcut and the web address map here; the {collectionPointType} path
     * segment arrives in extras under that name.
     */
    object DeepLinkIntent {
        @DeepLink("exampleapp://shortcut_delivery_addresses_activity",
            "https://{host}/mypost/addressbook-classic/addressSearch/{collectionPointType}")
        @JvmStatic
        fun intentForDeliveryAddresses(context: Context?, extras: Bundle): Intent {
            val trackSource = extras.getString("sourceTrack")
            val state = HensonNavigator.gotoMyAccountActivity(context)
            state.sourceTrack(trackSource)
            val deepLinkUri = extras.getString(DeepLink.URI)
            val bundler = state.bundler
            bundler.put("deep_link_uri", deepLinkUri)
            // Stored under the name of MyAccountActivityNavigationModel's addCollectionPoint
            // field, which postScreenAction reads.
            bundler.put("addCollectionPoint", extras.getString("collectionPointType"))
            val intent = state.build()
            // Brings a running instance forward rather than stacking a new one, and that instance
            // then gets the intent through onNewIntent.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            return intent
        }
    }

    private val viewModel by viewModels<MyAccountActivityViewModel>()

    override fun getTitleRes(): Int = R.string.delivery_address_title

    override fun onCreateContent(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_common)
        if (navigationModel.isDeepLink) {
            val sourceTrack = navigationModel.sourceTrack
            // Only a missing or blank source track is replaced by the deep-link analytics label,
            // which then goes to the fragment as sourceTrack.
            if (sourceTrack.isNullOrBlank()) {
                analyticsSource = getString(R.string.analytics_deeplink)
            }
            viewModel.postScreenAction(navigationModel)
        }
        navigationModel.isDeepLink = false
        next(MyAccountFragment().apply { arguments = bundleOf("sourceTrack" to analyticsSource) }, 0, 0)
    }

    override fun getNavigationItemId(): Int = R.id.action_account

    override fun resetNavigation() = Unit

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        viewModel.postScreenAction(navigationModel)
    }
}
