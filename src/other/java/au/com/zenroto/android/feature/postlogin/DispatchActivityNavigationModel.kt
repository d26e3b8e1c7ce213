package au.com.zenroto.android.feature.postlogin

import au.com.zenroto.android.feature.base.activity.BaseActivityNavigationModel

class DispatchActivityNavigationModel : BaseActivityNavigationModel() {
    @JvmField
    var fromLaunch: Boolean = false
    @JvmField
    var fromLoginPrompt: Boolean = false
}
