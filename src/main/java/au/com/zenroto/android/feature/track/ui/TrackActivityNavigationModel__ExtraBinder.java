/*
 * Copies launch extras into a TrackActivityNavigationModel. The NavigationActivity model binder
 * runs first. Six named extras are then read from the source through the Dart finder and cast onto
 * the model's fields.
 */
package au.com.zenroto.android.feature.track.ui;

import au.com.zenroto.android.feature.base.ui.activity.navigation.NavigationActivityNavigationModel__ExtraBinder;

import dart.Dart;

public class TrackActivityNavigationModel__ExtraBinder {
  public static void bind(Dart.Finder finder, TrackActivityNavigationModel target, Object source) {
    NavigationActivityNavigationModel__ExtraBinder.bind(finder, target, source);
    Object extra;
    extra = finder.getExtra(source, "currentScreen");
    // A missing extra leaves the field at its current value, so an absent key never overwrites a
    // default with null. A present value of the wrong type throws ClassCastException at the cast.
    if (extra != null) {
      target.currentScreen = (au.com.zenroto.android.feature.track.ui.TrackActivityNavigationModel.TrackScreens) extra;
    }
    // The short keys id and fm fill the deep-link track fields; for example, an extra id of "ABC"
    // sets deepLinkTrackId to "ABC".
    extra = finder.getExtra(source, "id");
    if (extra != null) {
      target.deepLinkTrackId = (java.lang.String) extra;
    }
    extra = finder.getExtra(source, "fm");
    if (extra != null) {
      target.deepLinkTrackFm = (java.lang.String) extra;
    }
    extra = finder.getExtra(source, "ap_notification_name");
    if (extra != null) {
      target.notificationName = (java.lang.String) extra;
    }
    extra = finder.getExtra(source, "loggedInBanner");
    if (extra != null) {
      // The boxed Boolean that the intent builder's loggedInBanner setter stored is read back
      // here.
      target.loggedInBanner = (java.lang.Boolean) extra;
    }
    extra = finder.getExtra(source, "fragmentDestination");
    if (extra != null) {
      target.fragmentDestination = (java.lang.String) extra;
    }
  }
}
