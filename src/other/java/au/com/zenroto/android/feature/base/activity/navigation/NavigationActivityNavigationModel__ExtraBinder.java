/*
 * Copies intent extras into a NavigationActivityNavigationModel. Base-class extras are copied
 * first, then two Boolean flags are read by key.
 */
package au.com.zenroto.android.feature.base.activity.navigation;

import au.com.zenroto.android.feature.base.activity.BaseActivityNavigationModel__ExtraBinder;

import dart.Dart;

public class NavigationActivityNavigationModel__ExtraBinder {

  public static void bind(Dart.Finder finder, NavigationActivityNavigationModel target, Object source) {
    BaseActivityNavigationModel__ExtraBinder.bind(finder, target, source);
    Object value = null;

    value = finder.getExtra(source, "fromBottomNavigation");
    // An absent extra leaves the field as it was. For example, an intent without is_deep_link_flag
    // keeps isDeepLink unchanged. A value that is not a Boolean would throw on the cast.
    if (value != null) {
      target.fromBottomNavigation = (Boolean) value;
    }
    value = finder.getExtra(source, "is_deep_link_flag");
    if (value != null) {
      target.isDeepLink = (Boolean) value;
    }
  }
}
