/*
 * Reads launch extras into VelveRixActivityNavigationModel after the base model's binder has
 * handled its own extras.
 */
package au.com.zenroto.android.feature.atl.ui;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivityNavigationModel__ExtraBinder;

import dart.Dart;

public class VelveRixActivityNavigationModel__ExtraBinder {
  public static void bind(Dart.Finder finder, VelveRixActivityNavigationModel target, Object source) {
    BaseActivityNavigationModel__ExtraBinder.bind(finder, target, source);
    Object extra = null;
    extra = finder.getExtra(source, "id");
    // Only the id extra is required: if it is absent, binding stops with IllegalStateException,
    // while the three optional extras leave their fields as they were when missing.
    if (extra == null) {
      throw new IllegalStateException("Required extra with key 'id' for field 'consignmentId' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // These casts throw ClassCastException if an extra holds another type, for example an id
    // stored as a number.
    target.consignmentId = (java.lang.String) extra;
    extra = finder.getExtra(source, "is_deep_link_flag");
    if (extra != null) {
      target.isDeepLink = (Boolean) extra;
    }
    extra = finder.getExtra(source, "isRequested");
    if (extra != null) {
      target.isRequested = (Boolean) extra;
    }
    extra = finder.getExtra(source, "ap_notification_name");
    if (extra != null) {
      target.notificationName = (java.lang.String) extra;
    }
  }
}
