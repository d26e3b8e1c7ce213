/*
 * Mutable holder for the entered number and verification result, both unset initially.
 */
package au.com.zenroto.android.feature.verifymobile.flow

import au.com.zenroto.android.feature.base.activity.flow.BaseFlowUiModel

class VerifyMobileFlowUiModel(
    var mobileNumber: String? = null,
    var verified: Boolean = false
) : BaseFlowUiModel
