/*
 * Runs form generation as one suspending step. It asks the ViewModel's manager for a form URL for
 * the delegate and details, passes that URL to the caller's formBuilder to get a bitmap, and wraps
 * the result in a SingleUseWrapper.
 */
package au.com.zenroto.android.feature.collectiondelegation.ui

import android.graphics.Bitmap
import au.com.zenroto.android.feature.base.ui.livedata.SingleUseWrapper
import au.com.zenroto.android.feature.collectiondelegation.model.CollectionDelegationDetails

internal class GenerateCollectionFormBlock(
        private val viewModel: CollectionDelegationViewModel,
        private val delegateName: String,
        private val details: CollectionDelegationDetails,
        private val formBuilder: suspend (String) -> Bitmap
) {

    suspend operator fun invoke(): SingleUseWrapper<CollectionDelegationViewModel.CollectionForm> {
        // Nothing here catches errors, so a failure in either this call or formBuilder propagates
        // out of invoke.
        val formUrl = viewModel.collectionDelegationManager.generateDelegationForm(delegateName, details)
        val image = formBuilder(formUrl)

        return SingleUseWrapper(CollectionDelegationViewModel.CollectionForm(image))
    }
}
