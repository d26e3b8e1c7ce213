/*
 * Attaches a PermissionActivityNavigationModel to a PermissionActivity, either by assigning a
 * ready model or by creating one and filling it from extras.
 */
package au.com.zenroto.android.feature.postlogin.permissions.ui;

import dart.Dart;

@SuppressWarnings("deprecation")
public class PermissionActivity__NavigationModelBinder {

    public static void assign(PermissionActivity target,
                              PermissionActivityNavigationModel source) {
        target.navigationModel = source;
    }

    public static void bind(Dart.Finder finder, PermissionActivity target) {
        PermissionActivityNavigationModel navigationModel = new PermissionActivityNavigationModel();
        // The model is attached to the activity before its fields are filled from the activity's
        // extras.
        target.navigationModel = navigationModel;
        // The activity itself is the source the finder reads extras from.
        PermissionActivityNavigationModel__ExtraBinder.bind(finder, navigationModel, target);
    }
}
