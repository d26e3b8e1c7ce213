package au.com.zenroto.android.feature.collectiondelegation.ui

import android.graphics.Bitmap
import au.com.zenroto.android.feature.base.ui.livedata.SingleUseWrapper
import au.com.zenroto.android.feature.base.ui.livedata.StateLiveData
import au.com.zenroto.android.feature.base.ui.viewmodel.BaseViewModel
import au.com.zenroto.android.feature.collectiondelegation.data.CollectionDelegationManager
import javax.inject.Inject

/**
 * Both injected fields are lateinit, so reading either before injection runs throws
 * UninitializedPropertyAccessException.
 */
class CollectionDelegationViewModel : BaseViewModel() {

    @Inject
    internal lateinit var collectionDelegationManager: CollectionDelegationManager

    @Inject
    internal lateinit var collectionForm: StateLiveData<SingleUseWrapper<CollectionForm>>

    /**
     * Holds only the rendered form image built by GenerateCollectionFormBlock.
     */
    class CollectionForm(val image: Bitmap)
}
