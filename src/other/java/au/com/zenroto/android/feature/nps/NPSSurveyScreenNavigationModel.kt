/*
 * Adds no fields to the base navigation model; it only gives this screen its own type.
 */
package au.com.zenroto.android.feature.nps

import au.com.zenroto.android.feature.base.activity.BaseActivityNavigationModel

class NPSSurveyScreenNavigationModel : BaseActivityNavigationModel()
