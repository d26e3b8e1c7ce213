/*
 * Attaches an NPSScreenNavigationModel to an NPSScreen: assign sets a model the caller already
 * has, while bind creates a fresh model, fills it from the screen's extras through the extra
 * binder, and then passes it to the base activity binder.
 */
package au.com.zenroto.android.feature.nps;

import au.com.zenroto.android.feature.base.activity.BaseActivity__NavigationModelBinder;

import dart.Dart;

public class NPSScreen__NavigationModelBinder {
  
  public static void assign(NPSScreen target, NPSScreenNavigationModel value) {
    target.npsScreenNavigationModel = value;
    BaseActivity__NavigationModelBinder.assign(target, value);
  }

  public static void bind(final Dart.Finder finder, final NPSScreen target) {
    target.npsScreenNavigationModel = new NPSScreenNavigationModel();
    // The screen itself is the extras source handed to the finder.
    NPSScreenNavigationModel__ExtraBinder.bind(finder, target.npsScreenNavigationModel, target);
    BaseActivity__NavigationModelBinder.assign(target, target.npsScreenNavigationModel);
  }
}
