/*
 * Drives the details screen from its request state. Loading shows the fragment's progress overlay
 * and Error hides it. Success hides it and, when the details carry a consignment id, navigates to
 * the form fragment with an analytics state built from the landing-page and load-new resource ids.
 */
package au.com.zenroto.android.feature.collectiondelegation.ui

import androidx.navigation.fragment.findNavController
import au.com.zenroto.android.feature.analytics.AnalyticsUtil
import au.com.zenroto.android.feature.base.ui.livedata.StateLiveData

class DetailsStateObserver(private val fragment: CollectionDelegationDetailsFragment) : (StateLiveData.State) -> Unit {

    override fun invoke(state: StateLiveData.State) {
        when (state) {
            is StateLiveData.State.Success -> {
                fragment.dismissProgressOverlay()

                // With a null consignmentId the overlay is still dismissed, but there is no
                // navigation, so the user stays on the details screen.
                fragment.details.consignmentId?.let { consignmentId ->
                    val sourceTrackState = AnalyticsUtil.buildStateFromResIds(fragment.context,
                            R.string.cd_state_LandingPage, R.string.cd_event_loadNew)
                    val actionDirection = CollectionDelegationDetailsFragmentDirections.toCollectionDelegationFormFragment(consignmentId, sourceTrackState)
                    fragment.findNavController().navigate(actionDirection)
                }
            }
            is StateLiveData.State.Loading -> {
                fragment.showProgressOverlay()
            }
            is StateLiveData.State.Error -> {
                fragment.dismissProgressOverlay()
            }
        }
    }
}
