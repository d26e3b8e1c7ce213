/*
 * Attaches a SuperScanActivityNavigationModel to a SuperScanActivity: bind creates a new model,
 * fills it from extras found on the activity, then passes it to the base binder; assign sets a
 * ready-made model on the activity and the base binder.
 */
package au.com.zenroto.android.feature.scan.ui;

import dart.Dart;

public class SuperScanActivity__NavigationModelBinder {

    public static void assign(au.com.zenroto.android.feature.scan.ui.SuperScanActivity target, au.com.zenroto.android.feature.scan.ui.SuperScanActivityNavigationModel navigationModel) {
      target.navigationModel = navigationModel;
      au.com.zenroto.android.feature.base.ui.activity.BaseActivity__NavigationModelBinder.assign(target, navigationModel);
    }

    public static void bind(Dart.Finder finder, au.com.zenroto.android.feature.scan.ui.SuperScanActivity source) {
      source.navigationModel = new au.com.zenroto.android.feature.scan.ui.SuperScanActivityNavigationModel();
      au.com.zenroto.android.feature.scan.ui.SuperScanActivityNavigationModel__ExtraBinder.bind(finder, source.navigationModel, source);
      // Runs after the extras are bound, so the base binder receives a filled model.
      au.com.zenroto.android.feature.base.ui.activity.BaseActivity__NavigationModelBinder.assign(source, source.navigationModel);
    }

}
