/*
 * Copies intent extras onto a RedirectActivityNavigationModel. Base extras are copied first, then
 * the tracking number, notification name and deep-link flag, each only when the finder returns a
 * non-null value.
 */
package au.com.zenroto.android.feature.redirect.ui;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivityNavigationModel__ExtraBinder;

import dart.Dart;

public class RedirectActivityNavigationModel__ExtraBinder { public static void bind(
      final Dart.Finder finder, final RedirectActivityNavigationModel target,
      Object source) {
    BaseActivityNavigationModel__ExtraBinder.bind(finder, target, source);
    Object obj;

    // An absent key leaves the field as the model's constructor set it, and a value of the wrong
    // type makes the cast throw ClassCastException.
    obj = finder.getExtra(source, "TrackingNumber");
    if (obj != null) {
      target.trackingNo = (String) obj;
    }

    obj = finder.getExtra(source, "ap_notification_name");
    if (obj != null) {
      target.notificationName = (String) obj;
    }

    obj = finder.getExtra(source, "is_deep_link_flag");
    if (obj != null) {
      target.isDeepLink = (Boolean) obj;
    }
  } }
