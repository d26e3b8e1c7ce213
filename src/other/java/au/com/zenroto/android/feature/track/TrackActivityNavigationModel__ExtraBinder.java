/*
 * Fills a TrackActivityNavigationModel from the extras found on source. NavigationActivity's
 * extras are bound first, then six keys each set one field, but only when that extra is present.
 */
package au.com.zenroto.android.feature.track;

import au.com.zenroto.android.feature.base.activity.navigation.NavigationActivityNavigationModel__ExtraBinder;

import dart.Dart;

public class TrackActivityNavigationModel__ExtraBinder {
  public static void bind(Dart.Finder finder, TrackActivityNavigationModel target, Object source) {
    NavigationActivityNavigationModel__ExtraBinder.bind(finder, target, source);
    Object object;
    object = finder.getExtra(source, "currentScreen");
    // The extra must already be a TrackScreens value; another type throws ClassCastException, and
    // a missing extra keeps the model's current value.
    if (object != null) target.currentScreen = (au.com.zenroto.android.feature.track.TrackActivityNavigationModel.TrackScreens) object;
    object = finder.getExtra(source, "id");
    // The key "id" feeds deepLinkTrackId and "fm" feeds deepLinkTrackFm; because keys and field
    // names differ, renaming a field does not change which extra is read.
    if (object != null) target.deepLinkTrackId = (java.lang.String) object;
    object = finder.getExtra(source, "fm");
    if (object != null) target.deepLinkTrackFm = (java.lang.String) object;
    object = finder.getExtra(source, "ap_notificatoin_name");
    if (object != null) target.notificationName = (java.lang.String) object;
    object = finder.getExtra(source, "loggedInBanner");
    if (object != null) target.loggedInBanner = (java.lang.Boolean) object;
    object = finder.getExtra(source, "fragmentDestination");
    if (object != null) target.fragmentDestination = (java.lang.String) object;
  }
}
