package au.com.zenroto.android.feature.locations.ui;

/**
 * Binder class that injects additional parameters set through {@link LocationPointFilterActivity__IntentBuilder intent builder}
 */
public class LocationPointFilterActivityNavigationModel__ExtraBinder {
   /**
    * Adds no extras of its own; binding is handed straight to the BaseActivity model binder.
    */
   public static void bind(dart.Dart.Finder finder, au.com.zenroto.android.feature.locations.ui.LocationPointFilterActivityNavigationModel target, java.lang.Object source) {
    au.com.zenroto.android.feature.base.ui.activity.BaseActivityNavigationModel__ExtraBinder.bind(finder, target, source);
 }
}
