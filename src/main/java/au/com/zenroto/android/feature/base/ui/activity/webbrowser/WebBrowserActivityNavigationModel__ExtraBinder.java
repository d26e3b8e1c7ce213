/*
 * Copies a WebBrowserActivityNavigationModel's fields from a source's extras after the base binder
 * has filled the inherited ones. track is required, and any other missing extra leaves its field
 * as it was.
 */
package au.com.zenroto.android.feature.base.ui.activity.webbrowser;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivityNavigationModel__ExtraBinder;

import dart.Dart;

public class WebBrowserActivityNavigationModel__ExtraBinder {
  public static void bind(Dart.Finder finder, final WebBrowserActivityNavigationModel target, Object source) {
    // Base fields are bound first, so they stay set even if the track check below throws.
    BaseActivityNavigationModel__ExtraBinder.bind(finder, target, source);
    Object content;
    content = finder.getExtra(source, "track");
    // A missing track stops binding with IllegalStateException before any optional field is read.
    if (content == null) {
      throw new IllegalStateException("Required extra with key 'track' for field 'track' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // Each cast expects the boxed type the intent builder stores: track and css arrive as Integer
    // and the flags as Boolean. A value of another type would throw ClassCastException.
    target.track = (Integer)content;
    content = finder.getExtra(source, "url");
    if(content != null) {
      target.url = (String)content;
    }
    content = finder.getExtra(source, "title");
    if(content != null) {
      target.title = (String)content;
    }
    content = finder.getExtra(source, "allowTitleChanged");
    if(content != null) {
      target.allowTitleChanged = (Boolean)content;
    }
    content = finder.getExtra(source, "isAuthenticated");
    if(content != null) {
      target.isAuthenticated = (Boolean)content;
    }
    content = finder.getExtra(source, "setUserAgent");
    if(content != null) {
      target.setUserAgent = (Boolean)content;
    }
    content = finder.getExtra(source, "showDarkMode");
    if(content != null) {
      target.showDarkMode = (Boolean)content;
    }
    content = finder.getExtra(source, "css");
    if(content != null) {
      target.css = (Integer)content;
    }
    content = finder.getExtra(source, "addVisitorId");
    if(content != null) {
      target.addVisitorId = (Boolean)content;
    }
  }
}
