/*
 * Copies intent extras onto a RedirectActivityNavigationModel. The base activity's extras are
 * bound first, then three keys are read from the source through the finder.
 */
package au.com.zenroto.android.feature.redirect;

import dart.Dart;

/**
 * Extra bindings for {@link RedirectActivityNavigationModel }
 */
public class RedirectActivityNavigationModel__ExtraBinder {

    public static void bind(Dart.Finder finder, RedirectActivityNavigationModel target, Object source) {

        au.com.zenroto.android.feature.base.activity.BaseActivityNavigationModel__ExtraBinder.bind(finder, target, source);

        Object object;

        // A missing extra returns null and leaves the field at its current value. A present value
        // of another type throws ClassCastException at the cast.
        object = finder.getExtra(source, "TrackingNumber");
        if (object != null) {
            target.trackingNo = (java.lang.String) object;
        }
        object = finder.getExtra(source, "ap_notificatoin_name");
        if (object != null) {
            target.notificationName = (java.lang.String) object;
        }
        object = finder.getExtra(source, "is_deep_link_flag");
        if (object != null) {
            target.isDeepLink = (java.lang.Boolean) object;
        }

    }

}
