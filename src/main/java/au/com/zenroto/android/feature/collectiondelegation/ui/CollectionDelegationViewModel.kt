/*
 * Holds the injected manager and the LiveData that form-generation results go into.
 * generateCollectionForm hands the work to GenerateCollectionFormBlock, which runs through
 * collectionForm.loadWith on viewModelScope, so the work is bound to this ViewModel's lifetime.
 */
package au.com.zenroto.android.feature.collectiondelegation.ui

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import au.com.zenroto.android.feature.base.ui.livedata.SingleUseWrapper
import au.com.zenroto.android.feature.base.ui.livedata.StateLiveData
import au.com.zenroto.android.feature.base.ui.viewmodel.BaseViewModel
import au.com.zenroto.android.feature.collectiondelegation.data.CollectionDelegationManager
import au.com.zenroto.android.feature.collectiondelegation.model.CollectionDelegationDetails
import javax.inject.Inject

class CollectionDelegationViewModel : BaseViewModel() {

    @Inject
    internal lateinit var collectionDelegationManager: CollectionDelegationManager

    /**
     * Each value is a SingleUseWrapper built by GenerateCollectionFormBlock around the generated
     * CollectionForm.
     */
    @Inject
    internal lateinit var collectionForm: StateLiveData<SingleUseWrapper<CollectionForm>>

    /**
     * Generates the form for the delegate named [delegateName] and posts its rendered image, or
     * the failure, to collectionForm.
     */
    fun generateCollectionForm(
        delegateName: String,
        details: CollectionDelegationDetails,
        formBuilder: suspend (String) -> Bitmap
    ) {
        collectionForm.loadWith(viewModelScope) {
            // The block reads collectionDelegationManager back through this ViewModel, so both
            // injected fields must be set before this is called.
            GenerateCollectionFormBlock(this, delegateName, details, formBuilder)()
        }
    }

    /**
     * Carries only the rendered bitmap of the form.
     */
    class CollectionForm(val image: Bitmap)
}
