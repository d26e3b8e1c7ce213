/*
 * Attaches a LocationAndHoursActivityNavigationModel to the activity and to its NavigationActivity
 * base. assign stores a model the caller supplies. bind creates an empty model, fills it from the
 * intent extras through the extra binder, and then passes it to the base binder.
 */
package au.com.zenroto.android.feature.locations;

import au.com.zenroto.android.feature.base.activity.navigation.NavigationActivity__NavigationModelBinder;

import dart.Dart;

public class LocationAndHoursActivity__NavigationModelBinder {


    public static void assign(LocationAndHoursActivity target, LocationAndHoursActivityNavigationModel locationAndHoursActivityNavigationModel) {
        target.navigationModel = locationAndHoursActivityNavigationModel;
        // The same model object goes to the base binder, so the activity's field and the base
        // class's field refer to one instance.
        NavigationActivity__NavigationModelBinder.assign(target, locationAndHoursActivityNavigationModel);
    }
    public static void bind(Dart.Finder finder, LocationAndHoursActivity target) {
        // The model is stored on the target before its extras are bound, and
        // target.navigationModel is then handed up, so both levels share the object that was just
        // filled.
        LocationAndHoursActivityNavigationModel navigationModel = new LocationAndHoursActivityNavigationModel();
        target.navigationModel = navigationModel;
        LocationAndHoursActivityNavigationModel__ExtraBinder.bind(finder, navigationModel, target);
        NavigationActivity__NavigationModelBinder.assign(target, target.navigationModel);
    }

}
