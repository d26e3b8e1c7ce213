/*
 * Attaches a LocationPointFilterActivityNavigationModel to LocationPointFilterActivity and to its
 * BaseActivity parent. assign stores a model the caller supplies. bind creates an empty model,
 * fills it from the intent extras, and then hands it to the base binder.
 */
package au.com.zenroto.android.feature.locations;

import au.com.zenroto.android.feature.base.activity.BaseActivity__NavigationModelBinder;

import dart.Dart;

public class LocationPointFilterActivity__NavigationModelBinder {


    public static void assign(LocationPointFilterActivity target, LocationPointFilterActivityNavigationModel locationPointFilerActivityNavigationModel) {
        target.locationPointFilerActivityNavigationModel = locationPointFilerActivityNavigationModel;
        // Passing the same object to BaseActivity's binder keeps the subclass field and the base
        // class's model pointing at one instance.
        BaseActivity__NavigationModelBinder.assign(target, locationPointFilerActivityNavigationModel);
    }
    public static void bind(Dart.Finder finder, LocationPointFilterActivity target) {
        // The new model goes onto the target before extras are bound into it. The base binder then
        // reads it back from the target field, so both hold the filled object.
        LocationPointFilterActivityNavigationModel navigationModel = new LocationPointFilterActivityNavigationModel();
        target.locationPointFilerActivityNavigationModel = navigationModel;
        // The activity itself is the source the extras are read from.
        LocationPointFilterActivityNavigationModel__ExtraBinder.bind(finder, navigationModel, target);
        BaseActivity__NavigationModelBinder.assign(target, target.locationPointFilerActivityNavigationModel);
    }

}
