/*
 * Carries the delegation details into the activity. Because details is lateinit, reading it before
 * assignment throws UninitializedPropertyAccessException.
 */
package au.com.zenroto.android.feature.collectiondelegation

import au.com.zenroto.android.feature.base.activity.BaseActivityNavigationModel
import au.com.zenroto.android.feature.collectiondelegation.model.CollectionDelegationDetails

class CollectionDelegationActivityNavigationModel : BaseActivityNavigationModel() {

    lateinit var details: CollectionDelegationDetails

}
