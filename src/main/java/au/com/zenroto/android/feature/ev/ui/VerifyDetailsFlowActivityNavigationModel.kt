/*
 * An empty subclass of BaseActivityNavigationModel, used by VerifyDetailsFlowActivity.
 */
package au.com.zenroto.android.feature.ev.ui

import au.com.zenroto.android.feature.base.ui.activity.BaseActivityNavigationModel

class VerifyDetailsFlowActivityNavigationModel : BaseActivityNavigationModel()
