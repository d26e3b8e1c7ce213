/*
 * Binds RedirectActivity's navigation model. bind creates a new model, reads extras from the
 * activity through the finder, then hands the model to the base binder; assign instead installs a
 * model the caller supplies.
 */
package au.com.zenroto.android.feature.redirect.ui;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__NavigationModelBinder;

import dart.Dart;

public class RedirectActivity__NavigationModelBinder { public static void assign(RedirectActivity target,
      RedirectActivityNavigationModel source) {
    target.redirectActivityNavigationModel = source;
    BaseActivity__NavigationModelBinder.assign(target, source);
  }

  public static void bind(final Dart.Finder finder,
      final RedirectActivity target) {

    final RedirectActivityNavigationModel model;
    model = new RedirectActivityNavigationModel();
    // The model is attached to the activity before extras are read, so the base assign below
    // receives the same populated object.
    target.redirectActivityNavigationModel = model;

    // ExtraBinder setup
    RedirectActivityNavigationModel__ExtraBinder.bind(finder, model, target);

    BaseActivity__NavigationModelBinder.assign(target, model);
  } }
