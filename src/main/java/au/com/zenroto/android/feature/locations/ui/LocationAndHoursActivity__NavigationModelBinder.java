/*
 * Attaches a LocationAndHoursActivityNavigationModel to a LocationAndHoursActivity. assign uses an
 * existing model and bind builds one from intent extras. In both paths the same model object is
 * then handed to NavigationActivity's binder.
 */
package au.com.zenroto.android.feature.locations.ui;

/**
 * Binder class that injects additional parameters set through {@link LocationAndHoursActivity__IntentBuilder intent builder}
 */
public class LocationAndHoursActivity__NavigationModelBinder {
   public static void assign(au.com.zenroto.android.feature.locations.ui.LocationAndHoursActivity target, au.com.zenroto.android.feature.locations.ui.LocationAndHoursActivityNavigationModel model) {
      target.navigationModel = model;
      au.com.zenroto.android.feature.base.ui.activity.navigation.NavigationActivity__NavigationModelBinder.assign((au.com.zenroto.android.feature.base.ui.activity.navigation.NavigationActivity)target, model);
   }
   public static void bind(dart.Dart.Finder finder, au.com.zenroto.android.feature.locations.ui.LocationAndHoursActivity target) {
    target.navigationModel = new au.com.zenroto.android.feature.locations.ui.LocationAndHoursActivityNavigationModel();

    // This extra binder reads nothing itself and delegates to NavigationActivity's extra binder,
    // so the new model gets only NavigationActivity-level extras.
    au.com.zenroto.android.feature.locations.ui.LocationAndHoursActivityNavigationModel__ExtraBinder.bind(finder, target.navigationModel, target);
    au.com.zenroto.android.feature.base.ui.activity.navigation.NavigationActivity__NavigationModelBinder.assign((au.com.zenroto.android.feature.base.ui.activity.navigation.NavigationActivity)target, target.navigationModel);
 }
}
