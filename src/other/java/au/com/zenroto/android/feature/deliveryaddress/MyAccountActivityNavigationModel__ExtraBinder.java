/*
 * Fills a MyAccountActivityNavigationModel from launch extras, running the navigation parent's
 * binder before reading its own key.
 */
package au.com.zenroto.android.feature.deliveryaddress;

import au.com.zenroto.android.feature.base.activity.navigation.NavigationActivityNavigationModel__ExtraBinder;

import dart.Dart;

public class MyAccountActivityNavigationModel__ExtraBinder {

    public static void bind(Dart.Finder finder, MyAccountActivityNavigationModel target, Object source) {
        NavigationActivityNavigationModel__ExtraBinder.bind(finder, target, source);
        Object extraInstance;
        
        extraInstance = finder.getExtra(source, "addCollectionPoint");
        // A missing extra leaves the field untouched; a non-String value under this key makes the
        // cast throw ClassCastException.
        if (extraInstance != null) {
            target.addCollectionPoint = (String) extraInstance;
        }
    }
}
