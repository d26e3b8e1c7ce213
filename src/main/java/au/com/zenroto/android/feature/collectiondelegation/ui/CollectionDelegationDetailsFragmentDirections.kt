/*
 * Builds the navigation action from the details screen to the form screen. The companion factory
 * wraps consignmentId and sourceTrack in a private NavDirections. Its arguments getter writes them
 * under the same keys that CollectionDelegationFormFragmentArgs.fromBundle reads back.
 */
package au.com.zenroto.android.feature.collectiondelegation.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import au.com.zenroto.android.feature.collectiondelegation.R

public class CollectionDelegationDetailsFragmentDirections private constructor() {
  private data class ToCollectionDelegationFormFragment(
    public val consignmentId: String,
    public val sourceTrack: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_collectionDelegationFormFragment

    /**
     * Each read builds a new Bundle from the current field values.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("consignmentId", this.consignmentId)
        result.putString("sourceTrack", this.sourceTrack)
        return result
      }
  }

  public companion object {
    public fun toCollectionDelegationFormFragment(consignmentId: String, sourceTrack: String):
        NavDirections = ToCollectionDelegationFormFragment(consignmentId, sourceTrack)
  }
}
