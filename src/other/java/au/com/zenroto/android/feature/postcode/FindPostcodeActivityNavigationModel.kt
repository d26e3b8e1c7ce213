/*
 * Navigation model for FindPostcodeActivity, adding nothing to the base model.
 */
package au.com.zenroto.android.feature.postcode

import au.com.zenroto.android.feature.base.activity.BaseActivityNavigationModel

class FindPostcodeActivityNavigationModel : BaseActivityNavigationModel()
