/*
 * Copies the sourceTrack and deep_link_uri extras into the navigation model; a missing extra
 * leaves its field unchanged, and a non-String one fails the cast.
 */
package au.com.zenroto.android.feature.base.ui.activity;

import dart.Dart;

public class BaseActivityNavigationModel__ExtraBinder {

  public static void bind (Dart.Finder finder, BaseActivityNavigationModel target, Object source) {
    Object value;
    value = finder.getExtra(source, "sourceTrack");
    if (value!=null) {
      target.sourceTrack = (String) value;
    }
    value = finder.getExtra(source, "deep_link_uri");
    if (value!=null) {
      target.deeplink = (String) value;
    }
  }
}
