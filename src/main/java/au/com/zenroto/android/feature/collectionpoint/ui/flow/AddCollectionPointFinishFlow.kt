/*
 * Supplies the final screen of the add-collection-point journey. When a collection point has been
 * set, it builds a confirmation fragment that has no action bar and clears the back stack.
 * Otherwise it returns an empty default configuration. Callers assign the collection point and the
 * redirect flag before reading the configuration, and sourceTrack arrives by injection under its
 * qualifier.
 */
package au.com.zenroto.android.feature.collectionpoint.ui.flow

import au.com.zenroto.android.feature.base.ui.activity.flow.BaseFlowConfiguration
import au.com.zenroto.android.feature.base.ui.activity.flow.Flow
import au.com.zenroto.android.feature.collectionpoint.ui.AddCollectionPointConfirmationFragment
import au.com.zenroto.android.feature.deliveryaddress.model.CollectionPoint
import javax.inject.Inject
import toothpick.InjectConstructor

@InjectConstructor
class AddCollectionPointFinishFlow : BaseFlowConfiguration() {
    var collectionpoint: CollectionPoint? = null

    var isFromRedirect = false

    @Inject
    @AddCollectionPointSourceTrack
    lateinit var sourceTrack: String

    override val isFirstScreen: Boolean
        get() = true

    override val fragmentConfiguration: FragmentConfiguration
        get() {
        // Every read of this property marks the flow finished, even when no collection point is
        // set.
        currentState = Flow.FlowState.FINISHED
        val fragmentConfig: FragmentConfiguration?
        if (collectionpoint != null) {
            fragmentConfig = FragmentConfiguration.Builder()
                .showActionBar(false)
                .fragment(
                    AddCollectionPointConfirmationFragment.newInstance(
                        collectionpoint!!,
                        sourceTrack,
                        isFromRedirect
                    )
                )
                .clearBackStack(true)
                .build()
        } else {
            fragmentConfig = FragmentConfiguration.Builder().build()
        }
        return fragmentConfig
        }


}
