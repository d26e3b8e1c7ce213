/*
 * Holds the injected delegation manager and the LiveData that carries a generated collection form
 * to observers. CollectionFormGenerator reaches the manager through this view model.
 */
package au.com.zenroto.android.feature.collectiondelegation

import android.graphics.Bitmap
import au.com.zenroto.android.feature.base.activity.BaseViewModel
import au.com.zenroto.android.feature.base.activity.livedata.SingleUseWrapper
import au.com.zenroto.android.feature.base.activity.livedata.StateLiveData
import au.com.zenroto.android.feature.collectiondelegation.service.CollectionDelegationManager
import javax.inject.Inject

class CollectionDelegationViewModel : BaseViewModel() {

    @Inject
    lateinit var collectionDelegationManager: CollectionDelegationManager

    @Inject
    lateinit var collectionForm: StateLiveData<SingleUseWrapper<CollectionForm>>

    /**
     * Carries only the rendered form bitmap.
     */
    class CollectionForm(val image: Bitmap)
}
