/*
 * RxJava consumer for a contextual-help click: it records an analytics action, then configures and
 * opens the fragment's web browser with tracking, form and source parameters. Everything it reads
 * comes from the ContextualHelpFragment passed in.
 */
package au.com.zenroto.android.feature.helpandsupport.ui

import androidx.lifecycle.lifecycleScope
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.AppendToUrlHandler
import io.reactivex.rxjava3.functions.Consumer

class ClickWithConsumer(
    val fragment: ContextualHelpFragment,
    val stringResId: Int,
    val formResId: Int?,
    val url: String,
    val showTitle: Boolean
) : Consumer<Unit> {

    override fun accept(unit: Unit) {

        fragment.analyticsManager.trackNamedAction(
            fragment.getString(R.string.analytics_contextual_help),
            R.string.analytics_button, stringResId
        )
        // The form name is resolved only when a form resource is given; otherwise the form
        // parameter is null.
        val formName = formResId?.let { fragment.getString(it) }
        // The label text has its spaces removed and is sent as the source parameter, e.g. "Live
        // Chat" becomes "LiveChat".
        val brand = fragment.getString(stringResId).replace(" ", "")

        val ctxt = fragment.context
        // A detached fragment has no context, so nothing opens, though the analytics action above
        // was still recorded.
        if (ctxt != null) {
            fragment.webBrowserLauncher.WebBrowserConfig()
                .apply {
                    setConfigName(url)
                    // Values here are null when the fragment has no contentType or no form.
                    urlParams =
                        mapOf(
                            "trackingId" to fragment.contentType?.trackingId,
                            "dpId" to fragment.contentType?.dpId,
                            "form" to formName
                        )
                    sourceParam = brand
                    external = showTitle
                    showCancelMenu = true
                    track = R.string.analytics_contextual_help
                    title = fragment.getString(R.string.help_and_support)
                    isAuthenticated = true
                    setAppendToUrlHandler(
                        AppendToUrlHandler(
                            fragment.lifecycleScope,
                            fragment::showProgressOverlay,
                            fragment::onHandleHelpUrlError
                        )
                    )
                }.launch(ctxt)
        }
    }
}
