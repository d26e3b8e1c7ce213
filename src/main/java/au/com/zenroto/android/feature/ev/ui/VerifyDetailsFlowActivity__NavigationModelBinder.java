package au.com.zenroto.android.feature.ev.ui;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__NavigationModelBinder;

import dart.Dart;

public class VerifyDetailsFlowActivity__NavigationModelBinder {
  /** Bind the navigation extras to the VerifyDetailsFlowActivity's fields and synchronise modifications on them */
  public static void assign(VerifyDetailsFlowActivity target, VerifyDetailsFlowActivityNavigationModel verifyDetailsActivityNavigationModel) {
    // The caller's model is kept as is, and the base binder receives the same reference.
    target.verifyDetailsActivityNavigationModel = verifyDetailsActivityNavigationModel;
    BaseActivity__NavigationModelBinder.assign(target, verifyDetailsActivityNavigationModel);
  }

  /** Bind the extras to field in the navigationModel and synchronise modifications on them */
  public static void bind(Dart.Finder finder, VerifyDetailsFlowActivity target) {
    // A fresh model is built on every bind, so any model set earlier is replaced, not merged.
    target.verifyDetailsActivityNavigationModel = new VerifyDetailsFlowActivityNavigationModel();
    VerifyDetailsFlowActivityNavigationModel__ExtraBinder.bind(finder, target.verifyDetailsActivityNavigationModel, target);
    // Runs after the extras are bound, so the base binder sees the filled-in model.
    BaseActivity__NavigationModelBinder.assign(target, target.verifyDetailsActivityNavigationModel);
  }
}
