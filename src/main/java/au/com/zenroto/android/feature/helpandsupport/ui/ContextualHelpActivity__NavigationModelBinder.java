/*
 * Attaches a ContextualHelpActivityNavigationModel to a ContextualHelpActivity. bind builds a new
 * model, fills it from the activity's own extras and then passes it to the base binder, so
 * base-class code sees the populated model. assign installs a model the caller already has.
 */
package au.com.zenroto.android.feature.helpandsupport.ui;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__NavigationModelBinder;

import dart.Dart;

/**
 * Binder from extras to the NavigationModel of the target instance.
 */
public class ContextualHelpActivity__NavigationModelBinder {
  public static void assign(final ContextualHelpActivity target, final ContextualHelpActivityNavigationModel navigationModel) {
    target.navigationModel = navigationModel;
    BaseActivity__NavigationModelBinder.assign(target, navigationModel);
  }

  public static void bind(Dart.Finder finder, final ContextualHelpActivity target) {
    target.navigationModel = new ContextualHelpActivityNavigationModel();
    ContextualHelpActivityNavigationModel__ExtraBinder.bind(finder, target.navigationModel, target);
    BaseActivity__NavigationModelBinder.assign(target, target.navigationModel);
  }
}
