/*
 * Subclasses BaseActivityNavigationModel without adding anything, giving the information screen
 * its own type.
 */
package au.com.zenroto.android.feature.info.ui

import au.com.zenroto.android.feature.base.ui.activity.BaseActivityNavigationModel

class InformationActivityNavigationModel : BaseActivityNavigationModel()
