/*
 * Describes the navigation action from the details screen to the form screen. actionId names the
 * graph action, and arguments packs the consignment id and source track into a Bundle.
 */
package au.com.zenroto.android.feature.collectiondelegation

import android.os.Bundle
import androidx.navigation.NavDirections
import au.com.zenroto.android.R

class CollectionDelegationDetailsFragmentDirections private constructor() {
    private data class ToCollectionDelegationFormFragment(
        val consignmentId: String,
        val sourceTrack: String
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.to_collectionDelegationFormFragment
        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read, so a caller that changes it does not alter
                // the action.
                val result = Bundle()
                result.putString("consignmentId", this.consignmentId)
                result.putString("sourceTrack", this.sourceTrack)
                return result
            }
    }
}
