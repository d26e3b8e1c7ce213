/*
 * Extends the browser navigation model with an optional cancel option, null by default.
 */
package au.com.zenroto.android.feature.base.ui.activity.webbrowser

import kotlin.jvm.JvmField

class CancelMenuWebBrowserActivityNavigationModel : WebBrowserActivityNavigationModel() {

    @JvmField
    var cancelOption: CancelOptionUiModel? = null
}
