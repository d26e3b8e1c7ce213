/*
 * Navigation model for PermissionActivity that adds nothing to its base class.
 */
package au.com.zenroto.android.feature.postlogin.compose

import au.com.zenroto.android.feature.base.activity.BaseActivityNavigationModel

class PermissionActivityNavigationModel : BaseActivityNavigationModel()
