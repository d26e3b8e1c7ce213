/*
 * Copies intent extras into a ParcelLockerPinActivityNavigationModel. The base extras bind first,
 * then "pinCode", "id" and "is_deep_link_flag" are read from source through the finder.
 */
package au.com.zenroto.android.feature.track;

import au.com.zenroto.android.feature.base.activity.BaseActivityNavigationModel__ExtraBinder;

import dart.Dart;

public class ParcelLockerPinActivityNavigationModel__ExtraBinder {
  public static void bind(Dart.Finder finder, ParcelLockerPinActivityNavigationModel target, Object source) {
    BaseActivityNavigationModel__ExtraBinder.bind(finder, target, source);
    Object object;
    object = finder.getExtra(source, "pinCode");
    // A missing extra leaves the field as it was; a present extra of another type throws
    // ClassCastException on the cast.
    if (object != null) target.pinCode = (java.lang.String) object;
    object = finder.getExtra(source, "id");
    if (object != null) target.id = (java.lang.String) object;
    object = finder.getExtra(source, "is_deep_link_flag");
    if (object != null) target.isDeepLink = (java.lang.Boolean) object;
  }
}
