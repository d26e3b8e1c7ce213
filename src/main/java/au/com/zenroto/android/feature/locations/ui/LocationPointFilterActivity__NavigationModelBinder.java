/*
 * Attaches a LocationPointFilterActivityNavigationModel to a LocationPointFilterActivity, through
 * the field locationPointFilerActivityNavigationModel. assign uses a model the caller supplies,
 * and bind creates one and fills it from intent extras. Either way the same object is then passed
 * to BaseActivity's binder.
 */
package au.com.zenroto.android.feature.locations.ui;

/**
 * Binder class that injects additional parameters set through {@link LocationPointFilterActivity__IntentBuilder intent builder}
 */
public class LocationPointFilterActivity__NavigationModelBinder {
   public static void assign(au.com.zenroto.android.feature.locations.ui.LocationPointFilterActivity target, au.com.zenroto.android.feature.locations.ui.LocationPointFilterActivityNavigationModel model) {
      target.locationPointFilerActivityNavigationModel = model;
      au.com.zenroto.android.feature.base.ui.activity.BaseActivity__NavigationModelBinder.assign((au.com.zenroto.android.feature.base.ui.activity.BaseActivity)target, model);
   }
   public static void bind(dart.Dart.Finder finder, au.com.zenroto.android.feature.locations.ui.LocationPointFilterActivity target) {
    target.locationPointFilerActivityNavigationModel = new au.com.zenroto.android.feature.locations.ui.LocationPointFilterActivityNavigationModel();

    au.com.zenroto.android.feature.locations.ui.LocationPointFilterActivityNavigationModel__ExtraBinder.bind(finder, target.locationPointFilerActivityNavigationModel, target);
    au.com.zenroto.android.feature.base.ui.activity.BaseActivity__NavigationModelBinder.assign((au.com.zenroto.android.feature.base.ui.activity.BaseActivity)target, target.locationPointFilerActivityNavigationModel);
 }
}
