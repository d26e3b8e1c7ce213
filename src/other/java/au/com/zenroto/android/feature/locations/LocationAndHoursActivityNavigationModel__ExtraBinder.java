/*
 * Binds extras for LocationAndHoursActivityNavigationModel by delegating entirely to the
 * NavigationActivity model binder, so it reads no keys of its own.
 */
package au.com.zenroto.android.feature.locations;

import au.com.zenroto.android.feature.base.activity.navigation.NavigationActivityNavigationModel__ExtraBinder;

import dart.Dart;

@SuppressWarnings("ALL")
public class LocationAndHoursActivityNavigationModel__ExtraBinder {
  public static void bind(Dart.Finder finder, LocationAndHoursActivityNavigationModel target, Object source) {
    NavigationActivityNavigationModel__ExtraBinder.bind(finder, target, source);
  }
}
