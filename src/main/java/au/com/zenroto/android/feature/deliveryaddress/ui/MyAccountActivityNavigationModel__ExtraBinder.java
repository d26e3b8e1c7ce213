/*
 * Copies intent extras onto a MyAccountActivityNavigationModel. The NavigationActivity model's
 * extras go first, through its own binder. Then comes the optional addCollectionPoint string,
 * which keeps the field's prior value when the extra is absent and throws ClassCastException if it
 * holds a non-String.
 */
package au.com.zenroto.android.feature.deliveryaddress.ui;

import au.com.zenroto.android.feature.base.ui.activity.navigation.NavigationActivityNavigationModel__ExtraBinder;

import dart.Dart;

public class MyAccountActivityNavigationModel__ExtraBinder {

    public static void bind(Dart.Finder finder, final MyAccountActivityNavigationModel target, Object source) {
        NavigationActivityNavigationModel__ExtraBinder.bind(finder, target, source);

        Object value = null;

        value = finder.getExtra(source, "addCollectionPoint");
        if (value != null) {
            target.addCollectionPoint = (String) value;
        }

    }

}
