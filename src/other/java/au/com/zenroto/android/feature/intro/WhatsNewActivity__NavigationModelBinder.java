/*
 * Creates a new WhatsNewActivityNavigationModel, binds its extras, including fromLaunch, with the
 * activity as source, then assigns it to the activity and its BaseActivity part.
 */
package au.com.zenroto.android.feature.intro;

import au.com.zenroto.android.feature.base.activity.BaseActivity__NavigationModelBinder;

import dart.Dart;

public class WhatsNewActivity__NavigationModelBinder {
  public static void assign(final WhatsNewActivity target,
      final WhatsNewActivityNavigationModel field) {
    // Set before the base assign, so both fields hold the same model once this method returns.
    target.navigationModel = field;

    BaseActivity__NavigationModelBinder.assign(target, field);
  }

  public static void bind(Dart.Finder finder, final WhatsNewActivity target) {
    Object source = target;
    final WhatsNewActivityNavigationModel field = new WhatsNewActivityNavigationModel();
    WhatsNewActivityNavigationModel__ExtraBinder.bind(finder, field, source);
    assign(target, field);
  }
}
