package au.com.zenroto.android.feature.ev.ui;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__NavigationModelBinder;

import dart.Dart;

public class VerifyIDActivity__NavigationModelBinder {
  /** Bind the navigation extras to the VerifyIDActivity's fields and synchronise modifications on them */
  public static void assign(VerifyIDActivity target, VerifyIDActivityNavigationModel verifyIdActivityNavigationModel) {
    // The caller's model is kept as is, and the base binder receives the same reference.
    target.verifyIdActivityNavigationModel = verifyIdActivityNavigationModel;
    BaseActivity__NavigationModelBinder.assign(target, verifyIdActivityNavigationModel);
  }

  /** Bind the extras to field in the navigationModel and synchronise modifications on them */
  public static void bind(Dart.Finder finder, VerifyIDActivity target) {
    // A fresh model is built on every bind, replacing any model set earlier.
    target.verifyIdActivityNavigationModel = new VerifyIDActivityNavigationModel();
    VerifyIDActivityNavigationModel__ExtraBinder.bind(finder, target.verifyIdActivityNavigationModel, target);
    // Runs after the extras are bound, so the base binder sees the filled-in model.
    BaseActivity__NavigationModelBinder.assign(target, target.verifyIdActivityNavigationModel);
  }
}
