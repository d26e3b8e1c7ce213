/*
 * assign stores a model it is given on ClusterMapItemActivity and forwards it, cast to
 * BaseActivity, to that class's binder. bind starts from a new model and lets the extra binder
 * fill it from the finder and the activity. It then forwards the same instance the same way.
 */
package au.com.zenroto.android.feature.postcode.ui;

/**
 * Binder class that injects additional parameters set through {@link ClusterMapItemActivity__IntentBuilder intent builder}
 */
public class ClusterMapItemActivity__NavigationModelBinder {
   public static void assign(au.com.zenroto.android.feature.postcode.ui.ClusterMapItemActivity target, au.com.zenroto.android.feature.postcode.ui.ClusterMapItemActivityNavigationModel model) {
      target.navigationModel = model;
      au.com.zenroto.android.feature.base.ui.activity.BaseActivity__NavigationModelBinder.assign((au.com.zenroto.android.feature.base.ui.activity.BaseActivity)target, model);
   }
   public static void bind(dart.Dart.Finder finder, au.com.zenroto.android.feature.postcode.ui.ClusterMapItemActivity target) {
    target.navigationModel = new au.com.zenroto.android.feature.postcode.ui.ClusterMapItemActivityNavigationModel();

    // The extra binder fills the instance already stored on target, so the activity sees the
    // values without a second assignment.
    au.com.zenroto.android.feature.postcode.ui.ClusterMapItemActivityNavigationModel__ExtraBinder.bind(finder, target.navigationModel, target);
    au.com.zenroto.android.feature.base.ui.activity.BaseActivity__NavigationModelBinder.assign((au.com.zenroto.android.feature.base.ui.activity.BaseActivity)target, target.navigationModel);
 }
}
