/*
 * Attaches a ParcelLockerPinActivityNavigationModel to the activity. assign stores a model that
 * already exists, while bind makes a new one, fills it from the activity's extras, then hands it
 * to BaseActivity's binder.
 */
package au.com.zenroto.android.feature.track;

import dart.Dart;

public class ParcelLockerPinActivity__NavigationModelBinder {
  public static void assign(ParcelLockerPinActivity target, ParcelLockerPinActivityNavigationModel navigationModel) {
    target.parcelLockerPinActivityNavigationModel = navigationModel;
    au.com.zenroto.android.feature.base.activity.BaseActivity__NavigationModelBinder.assign(target, navigationModel);
  }

  public static void bind(Dart.Finder finder, ParcelLockerPinActivity target) {
    ParcelLockerPinActivityNavigationModel navigationModel = new ParcelLockerPinActivityNavigationModel();
    // The model is stored before its extras are bound, so the base binder below receives this same
    // object.
    target.parcelLockerPinActivityNavigationModel = navigationModel;
    ParcelLockerPinActivityNavigationModel__ExtraBinder.bind(finder, navigationModel, target);
    au.com.zenroto.android.feature.base.activity.BaseActivity__NavigationModelBinder.assign(target, target.parcelLockerPinActivityNavigationModel);
  }
}
