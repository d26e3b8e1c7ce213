/*
 * Fills a PermissionActivityNavigationModel from a source's extras; it reads no keys of its own,
 * so all binding is handed to the base model's binder.
 */
package au.com.zenroto.android.feature.postlogin.permissions.ui;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivityNavigationModel__ExtraBinder;

import dart.Dart;

@SuppressWarnings("deprecation")
public class PermissionActivityNavigationModel__ExtraBinder {

    public static void bind(Dart.Finder finder, PermissionActivityNavigationModel target, Object source) {
        BaseActivityNavigationModel__ExtraBinder.bind(finder, target, source);
    }
}
