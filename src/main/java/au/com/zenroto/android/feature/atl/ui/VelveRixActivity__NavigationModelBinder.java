/*
 * Attaches a VelveRixActivityNavigationModel to the activity, either a given model through assign
 * or a new model filled from extras through bind, and then gives that same model to BaseActivity's
 * binder.
 */
package au.com.zenroto.android.feature.atl.ui;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__NavigationModelBinder;

import dart.Dart;

public class VelveRixActivity__NavigationModelBinder {

  public static void assign(VelveRixActivity target, VelveRixActivityNavigationModel val) {
    target.velverixAcitivtyNavigationModel = val;
    BaseActivity__NavigationModelBinder.assign(target,val);
  }

  public static void bind(Dart.Finder finder, VelveRixActivity target) {
    VelveRixActivityNavigationModel targetModel = new VelveRixActivityNavigationModel();
    target.velverixAcitivtyNavigationModel = targetModel;
    // The activity itself is passed as the extras source that the finder reads from.
    VelveRixActivityNavigationModel__ExtraBinder.bind(finder, targetModel, target);
    BaseActivity__NavigationModelBinder.assign(target, target.velverixAcitivtyNavigationModel);
  }
}
