/*
 * Binds extras into a Welcome navigation model by passing straight to the base binder, because the
 * Welcome model reads no extras of its own.
 */
package au.com.zenroto.android.feature.intro.ui;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivityNavigationModel__ExtraBinder;

import dart.Dart;

public class WelcomeActivityNavigationModel__ExtraBinder {

    public static void bind(Dart.Finder finder, WelcomeActivityNavigationModel target, Object source) {
        BaseActivityNavigationModel__ExtraBinder.bind(finder, target, source);
    }
}
