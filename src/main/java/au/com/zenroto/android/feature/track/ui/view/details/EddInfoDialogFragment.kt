/*
 * Shows a custom dialog built from the dialog_what_is_edd layout. Its positive button dismisses
 * the dialog, and its learn-more text logs an analytics action and then opens an in-app web
 * browser configuration. webBrowserLauncher is injected in onStart, which comes after
 * onCreateDialog but before the user can tap anything. analyticsTrackCallback is never injected,
 * so the creator must assign it before a learn-more tap.
 */
package au.com.zenroto.android.feature.track.ui.view.details

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import au.com.zenroto.android.feature.analytics.AnalyticsTrackCallback
import au.com.zenroto.android.feature.base.ui.activity.BaseDialogFragment
import au.com.zenroto.android.feature.base.ui.activity.webbrowser.WebBrowserLauncher
import au.com.zenroto.android.feature.base.ui.dialog.CustomDialogBuilder
import au.com.zenroto.android.feature.track.R
import com.jakewharton.rxbinding4.view.clicks
import javax.inject.Inject
import toothpick.Toothpick

class EddInfoDialogFragment : BaseDialogFragment() {
  lateinit var analyticsTrackCallback: AnalyticsTrackCallback

  @Inject
  lateinit var webBrowserLauncher: WebBrowserLauncher

  @SuppressLint("AutoDispose")
  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val eddDialog = LayoutInflater.from(context).inflate(R.layout.dialog_what_is_edd, null)
    context?.let {
      val eddDialogBuilder = CustomDialogBuilder(it).apply {
        setCustomView(eddDialog)
      }
      val dialog = eddDialogBuilder.show()
      eddDialog.findViewById<View>(R.id.positiveButton).clicks().subscribe {
        dialog.dismiss()
      }
      //Launch the WebBrowser when 'Learn More' button is clicked
      eddDialog.findViewById<View>(R.id.tv_desc_edd_learn_more).clicks().subscribe {
          analyticsTrackCallback.trackAction(R.string.action_bar_share,R.string.action_affiliate)
          context?.let {
              // The config carries a tracking string id, a title resolved from the same resource
              // and a fixed config name, then launches with the non-null context.
              webBrowserLauncher.WebBrowserConfig().apply {
                  this.track = R.string.webbrowser_edd_config_learn_more
                  this.title = getString(R.string.webbrowser_edd_config_learn_more)
                  this.configName = "Inline edd learn more"
              }.launch(it)
          }
      }
      return dialog
    }
    // Only reached when the fragment has no context, in which case the base dialog is returned
    // unconfigured.
    return super.onCreateDialog(savedInstanceState)
  }

  override fun onStart() {
    super.onStart()
    Toothpick.inject(this, Toothpick.openScopes("rootscope", "appscope"))
  }
}
