/*
 * Holds the attributes that configure one WebBrowserActivity launch, exposed as public JvmField
 * fields so they can be written directly as plain fields. The activity treats a null Boolean flag
 * the same as false, and reads these values during setup, page loads, analytics and destruction.
 */
package au.com.zenroto.android.feature.base.ui.activity.webbrowser

import au.com.zenroto.android.feature.base.ui.activity.BaseActivityNavigationModel

/**
 * @property title - change the header title of the base layout
 * @property url - initial url to use for the browser
 * @property track - Analytics track resource for the web page
 * @property css - a css style override resource
 * @property allowTitleChanged - use the webpage title as the header title once the page has loaded
 * @property isAuthenticated - open the url in a custom tab instead of the WebView
 * @property showDarkMode - darken web content while the device is in dark mode
 * @property addVisitorId - attempts to append the unique visitor id to the url before loading it
 */
open class WebBrowserActivityNavigationModel: BaseActivityNavigationModel() {
    @JvmField
    var title: String? = null
    @JvmField
    var track: Int = 0
    @JvmField
    var url: String? = null
    @JvmField
    var allowTitleChanged: Boolean? = false

    @JvmField
    var isAuthenticated: Boolean? = false
    @JvmField
    var setUserAgent: Boolean? = true
    @JvmField
    var showDarkMode: Boolean? = false
    @JvmField
    var addVisitorId: Boolean? = false
    @JvmField
    var css: Int? = null
}
