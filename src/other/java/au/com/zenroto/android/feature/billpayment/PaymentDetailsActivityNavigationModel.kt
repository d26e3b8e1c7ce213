package au.com.zenroto.android.feature.billpayment

import au.com.zenroto.android.feature.base.activity.BaseActivityNavigationModel

/**
 * Adds no members; all behaviour comes from BaseActivityNavigationModel.
 */
class PaymentDetailsActivityNavigationModel : BaseActivityNavigationModel()
