/*
 * Holds the delegation details, which must be assigned before the activity builds its graph or
 * scope.
 */
package au.com.zenroto.android.feature.collectiondelegation.ui

import au.com.zenroto.android.feature.base.ui.activity.BaseActivityNavigationModel
import au.com.zenroto.android.feature.collectiondelegation.model.CollectionDelegationDetails

class CollectionDelegationActivityNavigationModel : BaseActivityNavigationModel() {
    lateinit var details: CollectionDelegationDetails
}
