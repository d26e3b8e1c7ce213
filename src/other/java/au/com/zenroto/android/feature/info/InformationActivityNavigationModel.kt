/*
 * Navigation model for the info screen, adding nothing beyond BaseActivityNavigationModel.
 */
package au.com.zenroto.android.feature.info

import au.com.zenroto.android.feature.base.activity.BaseActivityNavigationModel

class InformationActivityNavigationModel : BaseActivityNavigationModel()
