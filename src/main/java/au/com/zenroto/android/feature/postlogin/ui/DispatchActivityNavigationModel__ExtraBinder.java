/*
 * Fills a DispatchActivityNavigationModel from a source's extras, first through the base binder
 * and then from two optional Boolean extras.
 */
package au.com.zenroto.android.feature.postlogin.ui;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivityNavigationModel__ExtraBinder;

import dart.Dart;

@SuppressWarnings("deprecation")
public class DispatchActivityNavigationModel__ExtraBinder {

    public static void bind(Dart.Finder finder, DispatchActivityNavigationModel target, Object source) {
        BaseActivityNavigationModel__ExtraBinder.bind(finder, target, source);

        Object bindView_relogin = finder.getExtra(source, "relogin");
        // An absent extra leaves fromLoginPrompt as it was. The key "relogin" differs from the
        // field name, and a non-Boolean value throws ClassCastException on the cast.
        if (bindView_relogin != null) {
            target.fromLoginPrompt = (Boolean) bindView_relogin;
        }

        Object bindView_fromLaunch = finder.getExtra(source, "fromLaunch");
        // The same absent-key rule applies to fromLaunch, which matches its key.
        if (bindView_fromLaunch != null) {
            target.fromLaunch = (Boolean) bindView_fromLaunch;
        }

    }
}
