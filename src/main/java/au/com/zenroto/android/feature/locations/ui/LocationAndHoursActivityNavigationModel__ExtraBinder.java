package au.com.zenroto.android.feature.locations.ui;

/**
 * Binder class that injects additional parameters set through {@link LocationAndHoursActivity__IntentBuilder intent builder}
 */
public class LocationAndHoursActivityNavigationModel__ExtraBinder {
   /**
    * Adds no extras of its own; all binding is handed to the NavigationActivity model binder with
    * the same target and source.
    */
   public static void bind(dart.Dart.Finder finder, au.com.zenroto.android.feature.locations.ui.LocationAndHoursActivityNavigationModel target, java.lang.Object source) {
    au.com.zenroto.android.feature.base.ui.activity.navigation.NavigationActivityNavigationModel__ExtraBinder.bind(finder, target, source);
 }
}
