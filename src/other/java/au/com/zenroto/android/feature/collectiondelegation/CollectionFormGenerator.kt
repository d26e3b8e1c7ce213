/*
 * Produces the collection form in two awaited steps. It first asks the view model's delegation
 * manager for a signed image URL for the consignment and details, then passes that URL to the
 * supplied imageGenerator to obtain a Bitmap.
 */
package au.com.zenroto.android.feature.collectiondelegation

import android.graphics.Bitmap
import au.com.zenroto.android.feature.base.activity.livedata.SingleUseWrapper
import au.com.zenroto.android.feature.collectiondelegation.model.CollectionDelegationDetails

internal class CollectionFormGenerator(
    private val viewModel: CollectionDelegationViewModel,
    private val consignmentId: String,
    private val details: CollectionDelegationDetails,
    private val imageGenerator: suspend (String) -> Bitmap
) {
    /**
     * Runs both suspending calls in order. An exception from either call propagates to the caller,
     * and no wrapper is returned.
     */
    suspend fun generate():SingleUseWrapper<CollectionDelegationViewModel.CollectionForm>{
        val signedImageUrl = viewModel.collectionDelegationManager.requestSignedImageUrl(consignmentId, details)
        val image = imageGenerator(signedImageUrl)
        val collectionForm = CollectionDelegationViewModel.CollectionForm(image = image)
        return SingleUseWrapper(collectionForm)
    }
}
