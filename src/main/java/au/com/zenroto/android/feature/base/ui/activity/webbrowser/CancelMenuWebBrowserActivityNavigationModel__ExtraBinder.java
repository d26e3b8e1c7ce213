/*
 * Fills a CancelMenuWebBrowserActivityNavigationModel from a source's extras: the parent binder
 * fills the shared web browser fields first, then cancelOption is added.
 */
package au.com.zenroto.android.feature.base.ui.activity.webbrowser;

import dart.Dart;

public class CancelMenuWebBrowserActivityNavigationModel__ExtraBinder {
  public static void bind(Dart.Finder finder, final CancelMenuWebBrowserActivityNavigationModel target, Object source) {
    WebBrowserActivityNavigationModel__ExtraBinder.bind(finder, target, source);
    Object content;
    content = finder.getExtra(source, "cancelOption");
    // cancelOption is optional, so a missing extra leaves the field as it was.
    if(content != null) {
      target.cancelOption = (CancelOptionUiModel)content;
    }
  }
}
