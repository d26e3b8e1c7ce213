package au.com.zenroto.android.feature.billpayment

import au.com.zenroto.android.feature.base.activity.BaseActivityNavigationModel

/**
 * Declares nothing beyond BaseActivityNavigationModel.
 */
class MakePaymentActivityNavigationModel : BaseActivityNavigationModel()
