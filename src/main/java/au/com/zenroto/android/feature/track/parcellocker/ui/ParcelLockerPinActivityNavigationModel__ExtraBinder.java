/*
 * Copies launch extras from a source into a ParcelLockerPinActivityNavigationModel. It binds the
 * base model's extras first, then reads three keys, and sets each field only when its extra is
 * present.
 */
package au.com.zenroto.android.feature.track.parcellocker.ui;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivityNavigationModel__ExtraBinder;

import dart.Dart;

public class ParcelLockerPinActivityNavigationModel__ExtraBinder {
  public static void bind(Dart.Finder finder, ParcelLockerPinActivityNavigationModel target,
      Object source) {
    BaseActivityNavigationModel__ExtraBinder.bind(finder, target, source);
    Object value = null;
    value = finder.getExtra(source, "pinCode");
    // When an extra is absent, the field keeps its existing value instead of being cleared.
    if (value != null) {
      target.pinCode = (String) value;
    }

    value = finder.getExtra(source, "id");
    if (value != null) {
      target.id = (String) value;
    }

    value = finder.getExtra(source, "is_deep_link_flag");
    if (value != null) {
      // The value is cast to Boolean, so an extra stored under this key with any other type throws
      // ClassCastException.
      target.isDeepLink = (Boolean) value;
    }
  }
}
