/*
 * Navigation model for PermissionActivity, with no members of its own beyond
 * BaseActivityNavigationModel.
 */
package au.com.zenroto.android.feature.postlogin.permissions.ui

import au.com.zenroto.android.feature.base.ui.activity.BaseActivityNavigationModel

class PermissionActivityNavigationModel : BaseActivityNavigationModel()
