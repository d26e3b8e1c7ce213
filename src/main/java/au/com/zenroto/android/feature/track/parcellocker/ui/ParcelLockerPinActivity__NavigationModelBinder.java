/*
 * Connects ParcelLockerPinActivity to its navigation model. assign stores a model it is given,
 * while bind creates a model, fills it from the activity's extras, and shares it with the base
 * activity binder.
 */
package au.com.zenroto.android.feature.track.parcellocker.ui;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__NavigationModelBinder;

import dart.Dart;

public class ParcelLockerPinActivity__NavigationModelBinder {
  public static void assign(ParcelLockerPinActivity target,
      ParcelLockerPinActivityNavigationModel navigationModel) {
    target.parcelLockerPinActivityNavigationModel = navigationModel;
    // The same model object is passed to the base binder, so the base and subclass fields refer to
    // one instance.
    BaseActivity__NavigationModelBinder.assign(target, navigationModel);
  }

  public static void bind(Dart.Finder finder, ParcelLockerPinActivity target) {
    // Each bind call creates a new model and stores it on the activity before any extras are read
    // into it.
    ParcelLockerPinActivityNavigationModel navigationModel = target.parcelLockerPinActivityNavigationModel = new ParcelLockerPinActivityNavigationModel();
    ParcelLockerPinActivityNavigationModel__ExtraBinder.bind(finder, navigationModel, target);
    BaseActivity__NavigationModelBinder.assign(target, navigationModel);
  }
}
