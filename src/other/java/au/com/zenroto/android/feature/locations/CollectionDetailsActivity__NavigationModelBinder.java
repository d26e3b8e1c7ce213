/*
 * Connects CollectionDetailsActivity to its navigation model. bind creates a fresh model, stores
 * it on the activity, fills it from extras, and then shares it with the BaseActivity binder.
 * assign skips extraction and attaches an already built model at both levels.
 */
package au.com.zenroto.android.feature.locations;

import au.com.zenroto.android.feature.base.activity.BaseActivity__NavigationModelBinder;

import dart.Dart;

@SuppressWarnings("ALL")
public class CollectionDetailsActivity__NavigationModelBinder {
  public static void assign(CollectionDetailsActivity target, CollectionDetailsActivityNavigationModel collectionDetailActivityNavigationModel) {
    target.collectionDetailActivityNavigationModel = collectionDetailActivityNavigationModel;
    BaseActivity__NavigationModelBinder.assign(target, collectionDetailActivityNavigationModel);
  }

  public static void bind(Dart.Finder finder, CollectionDetailsActivity target) {
    CollectionDetailsActivityNavigationModel navigationModel = new CollectionDetailsActivityNavigationModel();
    target.collectionDetailActivityNavigationModel = navigationModel;
    // The activity itself is passed as the source from which the finder reads extras.
    CollectionDetailsActivityNavigationModel__ExtraBinder.bind(finder, navigationModel, target);
    BaseActivity__NavigationModelBinder.assign(target, target.collectionDetailActivityNavigationModel);
  }
}
