/*
 * A navigation model for VerifyDetailsActivity that adds nothing to the base model.
 */
package au.com.zenroto.android.feature.ev

import au.com.zenroto.android.feature.base.activity.BaseActivityNavigationModel

class VerifyDetailsActivityNavigationModel : BaseActivityNavigationModel()
