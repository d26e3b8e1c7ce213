/*
 * Carries two navigation flags for the dispatch screen; both stay false unless a caller sets them.
 */
package au.com.zenroto.android.feature.postlogin.ui

import au.com.zenroto.android.feature.base.ui.activity.BaseActivityNavigationModel

class DispatchActivityNavigationModel : BaseActivityNavigationModel() {
    /**
     * Exposed as plain Java fields, with no getter or setter.
     */
    @JvmField
    var fromLaunch: Boolean = false
    @JvmField
    var fromLoginPrompt: Boolean = false
}
