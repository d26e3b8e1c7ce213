/*
 * Gives a MoreListActivity its navigation model. bind creates a new model, fills it from the
 * activity's extras, then shares it with the NavigationActivity binder so both levels see the same
 * object.
 */
package au.com.zenroto.android.feature.more.ui;

import au.com.zenroto.android.feature.base.ui.activity.navigation.NavigationActivity__NavigationModelBinder;

import dart.Dart;

public class MoreListActivity__NavigationModelBinder {

  public static void bind(Dart.Finder finder, au.com.zenroto.android.feature.more.ui.MoreListActivity target) {
    target.navigationModel = new MoreListActivityNavigationModel();
    MoreListActivityNavigationModel__ExtraBinder.bind(finder, target.navigationModel, target);
    NavigationActivity__NavigationModelBinder.assign(target, target.navigationModel);
  }

  public static void assign(au.com.zenroto.android.feature.more.ui.MoreListActivity target, MoreListActivityNavigationModel model) {
    // assign skips extra binding and only installs an existing model at both levels.
    target.navigationModel = (MoreListActivityNavigationModel) model;
    NavigationActivity__NavigationModelBinder.assign(target, model);
  }
}
