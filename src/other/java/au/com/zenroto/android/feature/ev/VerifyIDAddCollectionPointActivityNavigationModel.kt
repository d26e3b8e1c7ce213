/*
 * Empty navigation model for VerifyIDAddCollectionPointActivity that takes all its behaviour from
 * BaseActivityNavigationModel.
 */
package au.com.zenroto.android.feature.ev

import au.com.zenroto.android.feature.base.activity.BaseActivityNavigationModel

class VerifyIDAddCollectionPointActivityNavigationModel : BaseActivityNavigationModel()
