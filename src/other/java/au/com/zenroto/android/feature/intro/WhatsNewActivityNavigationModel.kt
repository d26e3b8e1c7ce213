/*
 * Navigation model for the what's-new screen, adding a public fromLaunch flag that defaults to
 * false.
 */
package au.com.zenroto.android.feature.intro

import au.com.zenroto.android.feature.base.activity.BaseActivityNavigationModel

import kotlin.jvm.JvmField

class WhatsNewActivityNavigationModel : BaseActivityNavigationModel() {
    @JvmField var fromLaunch = false
}
