package au.com.zenroto.android.feature.paybill.ui

import au.com.zenroto.android.feature.base.ui.activity.BaseActivityNavigationModel

/**
 * Declares no members; everything comes from BaseActivityNavigationModel.
 */
class PaymentDetailsActivityNavigationModel : BaseActivityNavigationModel()
