/*
 * Binds extras into a What's New navigation model. The base extras go first through the base
 * binder, then the fromLaunch flag.
 */
package au.com.zenroto.android.feature.intro.whatsnew.ui;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivityNavigationModel__ExtraBinder;

import dart.Dart;

public class WhatsNewActivityNavigationModel__ExtraBinder {

    public static void bind(Dart.Finder finder, WhatsNewActivityNavigationModel target, Object source) {
        BaseActivityNavigationModel__ExtraBinder.bind(finder, target, source);
        Object value;
        // The value is cast to Boolean, so an extra under this key that holds another type throws
        // ClassCastException.
        if((value = finder.getExtra(source, "fromLaunch")) != null) //only set when the extra is present
            target.fromLaunch = (Boolean) value;
    }
}
