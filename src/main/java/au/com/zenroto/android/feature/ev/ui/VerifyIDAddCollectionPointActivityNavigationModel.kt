/*
 * Navigation model for VerifyIDAddCollectionPointActivity, adding nothing to its base.
 */
package au.com.zenroto.android.feature.ev.ui

import au.com.zenroto.android.feature.base.ui.activity.BaseActivityNavigationModel

class VerifyIDAddCollectionPointActivityNavigationModel : BaseActivityNavigationModel()
