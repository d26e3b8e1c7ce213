/*
 * Mutable flow state: the entered number and whether verification was reported.
 */
package au.com.zenroto.android.feature.verifymobile.ui.flow

import au.com.zenroto.android.feature.base.ui.activity.flow.BaseFlowUiModel

class VerifyMobileFlowUiModel(
    var mobileNumber: String? = null,
    var verified: Boolean = false
) : BaseFlowUiModel
