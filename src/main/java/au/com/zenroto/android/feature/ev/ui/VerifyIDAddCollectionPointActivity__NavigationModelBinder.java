package au.com.zenroto.android.feature.ev.ui;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__NavigationModelBinder;

import dart.Dart;

public class VerifyIDAddCollectionPointActivity__NavigationModelBinder {
  /** Bind the navigation extras to the VerifyIDAddCollectionPointActivity's fields and synchronise modifications on them */
  public static void assign(VerifyIDAddCollectionPointActivity target, VerifyIDAddCollectionPointActivityNavigationModel verifyIdActivityNavigationModel) {
    // The field is named verifyIdActivityNavigationModel but holds the add-collection-point model;
    // the base binder receives the same reference.
    target.verifyIdActivityNavigationModel = verifyIdActivityNavigationModel;
    BaseActivity__NavigationModelBinder.assign(target, verifyIdActivityNavigationModel);
  }

  /** Bind the extras to field in the navigationModel and synchronise modifications on them */
  public static void bind(Dart.Finder finder, VerifyIDAddCollectionPointActivity target) {
    // A fresh model is built on every bind, replacing any model set earlier.
    target.verifyIdActivityNavigationModel = new VerifyIDAddCollectionPointActivityNavigationModel();
    VerifyIDAddCollectionPointActivityNavigationModel__ExtraBinder.bind(finder, target.verifyIdActivityNavigationModel, target);
    // Runs after the extras are bound, so the base binder sees the filled-in model.
    BaseActivity__NavigationModelBinder.assign(target, target.verifyIdActivityNavigationModel);
  }
}
