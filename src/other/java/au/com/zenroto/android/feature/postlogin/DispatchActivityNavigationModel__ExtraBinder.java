/*
 * Copies the "relogin" and "fromLaunch" extras from a source onto a
 * DispatchActivityNavigationModel, after the base navigation model's extras have been bound.
 */
package au.com.zenroto.android.feature.postlogin;

import au.com.zenroto.android.feature.base.activity.BaseActivityNavigationModel__ExtraBinder;

import dart.Dart;

public class DispatchActivityNavigationModel__ExtraBinder {
  public static void bind(Dart.Finder finder, DispatchActivityNavigationModel target, Object source) {
    BaseActivityNavigationModel__ExtraBinder.bind(finder, target, source);
    Object value;
    value = finder.getExtra(source, "relogin");
    // A missing extra leaves the field as it was, and a present extra that is not a Boolean throws
    // ClassCastException at the cast.
    if (value != null) {
      target.fromLoginPrompt = (Boolean) value;
    }
    value = finder.getExtra(source, "fromLaunch");
    if (value != null) {
      target.fromLaunch = (Boolean) value;
    }
  }
}
