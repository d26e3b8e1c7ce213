/*
 * Extends the browser navigation model with an optional cancel option, null meaning none.
 */
package au.com.zenroto.android.feature.base.activity.webbrowser

import kotlin.jvm.JvmField

class CancelMenuWebBrowserActivityNavigationModel : WebBrowserActivityNavigationModel() {
    @JvmField var cancelOption: CancelOptionUiModel? = null
}
