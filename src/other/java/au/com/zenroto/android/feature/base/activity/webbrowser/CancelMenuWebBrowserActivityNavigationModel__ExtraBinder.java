/*
 * Copies intent extras into a CancelMenuWebBrowserActivityNavigationModel.
 */
package au.com.zenroto.android.feature.base.activity.webbrowser;

/**
 * Binder of extras. Fields of {@link au.com.zenroto.android.feature.base.activity.webbrowser.CancelMenuWebBrowserActivityNavigationModel} are bound.
 */
public class CancelMenuWebBrowserActivityNavigationModel__ExtraBinder {
  public static void bind(dart.Dart.Finder finder, au.com.zenroto.android.feature.base.activity.webbrowser.CancelMenuWebBrowserActivityNavigationModel target, Object source) {
    // The parent binder runs first and throws IllegalStateException when "track" is missing, in
    // which case "cancelOption" is never read. A missing or null "cancelOption" leaves the field
    // unchanged and raises no error.
    au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserActivityNavigationModel__ExtraBinder.bind(finder, target, source);
    Object value;
    value = finder.getExtra(source, "cancelOption");
    if (value != null) {
      target.cancelOption = (au.com.zenroto.android.feature.base.activity.webbrowser.CancelOptionUiModel) value;
    }
  }
}
