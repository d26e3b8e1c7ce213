/*
 * Connects CollectionDetailsActivity to its navigation model. assign stores a model passed in by
 * the caller, while bind creates a new model and fills it from the activity's extras. In both
 * paths the base activity is given the same model object.
 */
package au.com.zenroto.android.feature.locations.ui;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__NavigationModelBinder;

import dart.Dart;

public class CollectionDetailsActivity__NavigationModelBinder {

  public static void assign(CollectionDetailsActivity target, CollectionDetailsActivityNavigationModel collectionDetailActivityNavigationModel) {
    target.collectionDetailActivityNavigationModel = collectionDetailActivityNavigationModel;

    BaseActivity__NavigationModelBinder.assign(target, collectionDetailActivityNavigationModel);
  }

  public static void bind(final Dart.Finder finder, final CollectionDetailsActivity target) {
    // The new model is stored on the activity before its extras are bound. If a required extra is
    // missing, the exception leaves a partly filled model in the field and skips the base
    // assignment.
    CollectionDetailsActivityNavigationModel__ExtraBinder.bind(finder, target.collectionDetailActivityNavigationModel = new CollectionDetailsActivityNavigationModel(), target);
    BaseActivity__NavigationModelBinder.assign(target, target.collectionDetailActivityNavigationModel);
  }

}
