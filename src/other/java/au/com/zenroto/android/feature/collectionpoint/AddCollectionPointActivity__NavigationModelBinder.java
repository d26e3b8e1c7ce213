/*
 * Attaches an AddCollectionPointActivityNavigationModel to an AddCollectionPointActivity and to
 * its BaseActivity part. assign uses a model the caller already has. bind builds a fresh model
 * from the activity's own extras.
 */
package au.com.zenroto.android.feature.collectionpoint;

import dart.Dart;

public class AddCollectionPointActivity__NavigationModelBinder  {

  public static void assign(final au.com.zenroto.android.feature.collectionpoint.AddCollectionPointActivity target, au.com.zenroto.android.feature.collectionpoint.AddCollectionPointActivityNavigationModel addCollectionPointActivityNavigationModel) {
    target.addCollectionPointActivityNavigationModel = addCollectionPointActivityNavigationModel;
    // The same model object is passed to the base binder, so the activity and its base share a
    // single instance.
    au.com.zenroto.android.feature.base.activity.BaseActivity__NavigationModelBinder.assign(target, addCollectionPointActivityNavigationModel);
  }

  public static void bind(Dart.Finder finder, au.com.zenroto.android.feature.collectionpoint.AddCollectionPointActivity target) {
    // Each call to bind replaces any earlier model with a new one.
    target.addCollectionPointActivityNavigationModel = new au.com.zenroto.android.feature.collectionpoint.AddCollectionPointActivityNavigationModel();
    // The activity itself is the source of the extras. A missing "filter" extra therefore stops
    // bind at this step, before the base binder is called.
    au.com.zenroto.android.feature.collectionpoint.AddCollectionPointActivityNavigationModel__ExtraBinder.bind(finder, target.addCollectionPointActivityNavigationModel, target);
    au.com.zenroto.android.feature.base.activity.BaseActivity__NavigationModelBinder.assign(target, target.addCollectionPointActivityNavigationModel);
  }
}
