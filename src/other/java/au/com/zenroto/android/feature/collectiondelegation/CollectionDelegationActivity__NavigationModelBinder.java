/*
 * Attaches a navigation model to a CollectionDelegationActivity. bind creates a new model, fills
 * it from the activity's extras and passes it to the base binder, so both levels hold the same
 * object; assign does the same for a model that already exists.
 */
package au.com.zenroto.android.feature.collectiondelegation;

import au.com.zenroto.android.feature.base.activity.BaseActivity__NavigationModelBinder;

import dart.Dart;

public class CollectionDelegationActivity__NavigationModelBinder {
  public static void bind(final Dart.Finder finder, final CollectionDelegationActivity target) {
    // The field is set before the extras are read, so if the ExtraBinder throws, the activity
    // keeps a partly filled model.
    final CollectionDelegationActivityNavigationModel model = target.navigationModel = new CollectionDelegationActivityNavigationModel();
    CollectionDelegationActivityNavigationModel__ExtraBinder.bind(finder, model, target);
    BaseActivity__NavigationModelBinder.assign(target, model);
  }

  public static void assign(final CollectionDelegationActivity target,
      final CollectionDelegationActivityNavigationModel model) {
    target.navigationModel = model;
    BaseActivity__NavigationModelBinder.assign(target, model);
  }
}
