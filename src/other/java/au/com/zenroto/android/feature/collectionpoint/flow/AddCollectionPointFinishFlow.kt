/*
 * Builds the confirmation screen that ends the add-collection-point sequence. When collectionpoint
 * is set, it passes that point, the source track and the redirect flag to a confirmation fragment,
 * hides the action bar and clears the back stack. AddCollectionPointFlowManager.onFinish fills
 * these fields before it reads the configuration; if no point was set, an empty configuration
 * comes back.
 */
package au.com.zenroto.android.feature.collectionpoint.flow

import android.os.Bundle

import au.com.zenroto.android.feature.base.activity.flow.BackActionHelper
import au.com.zenroto.android.feature.base.activity.flow.BaseFlowConfiguration
import au.com.zenroto.android.feature.base.activity.flow.Flow
import au.com.zenroto.android.feature.collectionpoint.AddCollectionPointConfirmationFragment
import au.com.zenroto.android.feature.deliveryaddress.model.addressbook.CollectionPoint

import javax.inject.Inject

import toothpick.InjectConstructor

@InjectConstructor
class AddCollectionPointFinishFlow : BaseFlowConfiguration() {

    /**
     * Filled from the string that AddCollectionPointModule binds. The manager's onFinish replaces
     * it when the API flow holds a source track.
     */
    @AddCollectionPointSourceTrack
    @Inject
    lateinit var sourceTrack: String

    var collectionpoint: CollectionPoint? = null
    var isFromRedirect: Boolean = false

    override fun getFragmentConfiguration(): FragmentConfiguration {
        // The flow is marked FINISHED even when no point is set and the empty configuration is
        // returned.
        currentState = Flow.FlowState.FINISHED
        val fragmentConfiguration = collectionpoint?.let {
            FragmentConfiguration.Builder()
                .showActionBar(false)
                .fragment(
                    AddCollectionPointConfirmationFragment().also { fragment ->
                        fragment.arguments = Bundle().apply {
                            putParcelable("collectionPoint", it)
                            putString("sourceTrack", sourceTrack)
                            putBoolean("isFromRedirect", isFromRedirect)
                        }
                    }
                )
                .clearBackStack(true)
                .build()
        }
        // A null result from the let block falls through to a default builder with nothing
        // configured.
        fragmentConfiguration.takeIf { it != null }?.let {
            return it
        }
        return FragmentConfiguration.Builder().build()
    }

    override fun isFirstScreen() = true

    override fun onBackAction() {
        BackActionHelper.onBackAction(this)
    }
}
