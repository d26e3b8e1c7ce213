/*
 * Reads the web-browser extras from the source into a WebBrowserActivityNavigationModel, after the
 * base model's binder has filled its own fields. "track" is the only extra checked for presence:
 * if it is absent, an IllegalStateException stops binding before any later key is read. Every
 * other key is optional, and a missing one leaves that field at its existing value. Each value is
 * cast to the expected boxed type.
 */
package au.com.zenroto.android.feature.base.activity.webbrowser;

/**
 * Binder of extras. Fields of {@link au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserActivityNavigationModel} are bound;
 * the 'track' extra is required.
 */
public class WebBrowserActivityNavigationModel__ExtraBinder {
  public static void bind(dart.Dart.Finder finder, au.com.zenroto.android.feature.base.activity.webbrowser.WebBrowserActivityNavigationModel target, Object source) {
    au.com.zenroto.android.feature.base.activity.BaseActivityNavigationModel__ExtraBinder.bind(finder, target, source);
    Object value;
    value = finder.getExtra(source, "track");
    if (value != null) {
      // An extra stored under "track" with a type other than Integer fails here with
      // ClassCastException, not with the missing-extra error.
      target.track = (Integer) value;
    }
    else {
      throw new java.lang.IllegalStateException("Required extra with key 'track' for field 'track' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    value = finder.getExtra(source, "url");
    if (value != null) {
      target.url = (String) value;
    }
    value = finder.getExtra(source, "title");
    if (value != null) {
      target.title = (String) value;
    }
    value = finder.getExtra(source, "allowTitleChanged");
    if (value != null) {
      target.allowTitleChanged = (Boolean) value;
    }
    value = finder.getExtra(source, "isAuthenticated");
    if (value != null) {
      target.isAuthenticated = (Boolean) value;
    }
    value = finder.getExtra(source, "setUserAgent");
    if (value != null) {
      target.setUserAgent = (Boolean) value;
    }
    value = finder.getExtra(source, "showDarkMode");
    if (value != null) {
      target.showDarkMode = (Boolean) value;
    }
    // "css" is read as an Integer, not as a String, so the sender must put a number under this
    // key.
    value = finder.getExtra(source, "css");
    if (value != null) {
      target.css = (Integer) value;
    }
    value = finder.getExtra(source, "addVisitorId");
    if (value != null) {
      target.addVisitorId = (Boolean) value;
    }
  }
}
