/*
 * Binds extras onto a PermissionActivityNavigationModel. It declares no extras of its own, so only
 * the base navigation model's extras are read from the source.
 */
package au.com.zenroto.android.feature.postlogin.compose;

import au.com.zenroto.android.feature.base.activity.BaseActivityNavigationModel__ExtraBinder;

import dart.Dart;

public class PermissionActivityNavigationModel__ExtraBinder {
  public static void bind(Dart.Finder finder, PermissionActivityNavigationModel target, Object source) {
    BaseActivityNavigationModel__ExtraBinder.bind(finder, target, source);
  }
}
