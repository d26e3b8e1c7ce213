/*
 * Carries the options WebBrowserActivity reads: the URL, title, analytics track resource and
 * nullable flags. The activity treats each flag as on only when it is exactly true, so null acts
 * like false.
 */
package au.com.zenroto.android.feature.base.activity.webbrowser

import au.com.zenroto.android.feature.base.activity.BaseActivityNavigationModel

import kotlin.jvm.JvmField

open class WebBrowserActivityNavigationModel : BaseActivityNavigationModel() {

    @JvmField var url: String? = null
    @JvmField var css: Int? = null
    @JvmField var title: String? = null
    @JvmField var track: Int = 0
    @JvmField var allowTitleChanged: Boolean? = false
    @JvmField var isAuthenticated: Boolean? = false
    /**
     * This is the only flag that defaults to true.
     */
    @JvmField var setUserAgent: Boolean? = true
    @JvmField var showDarkMode: Boolean? = false
    @JvmField var addVisitorId: Boolean? = false

}
