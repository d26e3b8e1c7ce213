/*
 * Empty navigation model for this activity, inheriting everything from
 * BaseActivityNavigationModel.
 */
package au.com.zenroto.android.feature.accountdetails

import au.com.zenroto.android.feature.base.activity.BaseActivityNavigationModel

class AccountDetailsActivityNavigationModel : BaseActivityNavigationModel()
