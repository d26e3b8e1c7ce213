/*
 * Binds intent extras into a MoreListActivityNavigationModel by handing all of the work to the
 * NavigationActivity model binder, so no extras of its own are read here.
 */
package au.com.zenroto.android.feature.more;

import au.com.zenroto.android.feature.base.activity.navigation.NavigationActivityNavigationModel__ExtraBinder;

import dart.Dart;

public class MoreListActivityNavigationModel__ExtraBinder {

    public static void bind(Dart.Finder f, MoreListActivityNavigationModel model, java.lang.Object source) {
        NavigationActivityNavigationModel__ExtraBinder.bind(f, model, source);
    }

}
