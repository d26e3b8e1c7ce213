/*
 * Holds the web browser layout's root WebView and a second WebView, webViewAlt, and returns the
 * root from getRoot. It has no bind or inflate method, so a caller must construct it with both
 * views already resolved.
 */
package au.com.zenroto.android.feature.baseactivity.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WebBrowserBinding implements ViewBinding {
  @NonNull
  public final WebView rootView;

  @NonNull
  public final WebView webViewAlt;

  public WebBrowserBinding(@NonNull WebView rootView, @NonNull WebView webViewAlt) {
    this.rootView = rootView;
    this.webViewAlt = webViewAlt;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
