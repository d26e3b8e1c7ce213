/*
 * Binds intent extras into a MoreListActivityNavigationModel. It has no extras of its own, so it
 * only runs the NavigationActivity model binder.
 */
package au.com.zenroto.android.feature.more.ui;

import au.com.zenroto.android.feature.base.ui.activity.navigation.NavigationActivityNavigationModel__ExtraBinder;

import dart.Dart;

@SuppressWarnings({"unchecked", "deprecation"})
public class MoreListActivityNavigationModel__ExtraBinder {

  public static void bind(Dart.Finder finder, MoreListActivityNavigationModel target, Object source) {
    NavigationActivityNavigationModel__ExtraBinder.bind(finder, target, source);
  }
}
