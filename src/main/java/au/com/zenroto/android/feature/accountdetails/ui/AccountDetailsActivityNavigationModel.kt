/*
 * Navigation model for the account details activity that adds nothing to
 * BaseActivityNavigationModel.
 */
package au.com.zenroto.android.feature.accountdetails.ui

import au.com.zenroto.android.feature.base.ui.activity.BaseActivityNavigationModel

class AccountDetailsActivityNavigationModel : BaseActivityNavigationModel()
