/*
 * Shows a custom dialog about the estimated delivery date. It offers a close button and a "learn
 * more" button that records an analytics action and opens a web page. Dependencies are injected
 * through Toothpick in onStart, after the dialog has been built. The learn-more handler runs only
 * on a click, so webBrowserLauncher is used only after it has been injected.
 */
package au.com.zenroto.android.feature.track.view.details

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import au.com.zenroto.android.R
import au.com.zenroto.android.feature.analytics.AnalyticsTrackCallback
import au.com.zenroto.android.feature.base.activity.BaseDialogFragment
import au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserLauncher
import au.com.zenroto.android.feature.base.dialog.CustomDialogBuilder
import com.jakewharton.rxbinding4.view.clicks
import javax.inject.Inject
import toothpick.Toothpick

class EddInfoDialogFragment : BaseDialogFragment() {

    /**
     * This is not injected. It must be assigned before "learn more" is clicked, or reading it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var analyticsTrackCallback: AnalyticsTrackCallback
    @Inject lateinit var webBrowserLauncher: WebBrowserLauncher

    @SuppressLint("AutoDispose")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val contentView = LayoutInflater.from(context).inflate(R.layout.view_inline_edd_info_dialog, null)

        // Without an attached context the fragment falls back to the base dialog, which has no
        // listeners.
        context?.let { context ->
            val builder = CustomDialogBuilder(context).setView(contentView)
            // show() displays the dialog right away, and the same instance is returned as the
            // fragment's dialog.
            val alertDialog = builder.show()
            contentView.findViewById<View>(R.id.close).clicks().subscribe {
                alertDialog.dismiss()
            }
            contentView.findViewById<View>(R.id.btn_learn_more).clicks().subscribe {
                analyticsTrackCallback.trackAction(
                    R.string.analytics_button,
                    R.string.analytics_track_details_edd_learn_more
                )
                this@EddInfoDialogFragment.context?.let {
                    // The track and title fields both use the same string resource: one as an id,
                    // the other resolved to text.
                    webBrowserLauncher.WebBrowserConfig().apply {
                        track = R.string.atl_learn_more_web_title
                        title = getString(R.string.atl_learn_more_web_title)
                        endpointName = "Inline edd learn more"
                    }.launch(it)
                }
            }
            return alertDialog
        }
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // Both scopes are opened on every start, in the order root then app.
        Toothpick.inject(this, Toothpick.openScopes("rootscope", "appscope"))
    }
}
