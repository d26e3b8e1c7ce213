/*
 * Holds a step's subtitle and progress percentage, written by RegistrationFlow before the screen
 * shows.
 */
package au.com.zenroto.android.feature.onereg.registration.flow

import au.com.zenroto.android.feature.base.activity.flow.BaseFlowUiModel

class RegistrationFlowUiModel(
    var subtitle: String? = null,
    var progress: Int = 0
) : BaseFlowUiModel
