/*
 * Attaches an MPBLandingActivityNavigationModel to an MPBLandingActivity. assign hands over a
 * model that already exists, while bind builds a new model from the activity's extras, and both
 * paths pass the model on to the base binder.
 */
package au.com.zenroto.android.feature.mypostbusiness.ui;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__NavigationModelBinder;

import dart.Dart;

@SuppressWarnings("all")
public class MPBLandingActivity__NavigationModelBinder {
      public static void  assign(MPBLandingActivity target, MPBLandingActivityNavigationModel model) {
    target.mpbLandingActivityNavigationModel = model;
    BaseActivity__NavigationModelBinder.assign(target, model);
  }
    public static void  bind(Dart.Finder finder, MPBLandingActivity target) {
        // The model is stored on the activity before its extras are read, and the base binder then
        // gets the same object, so the activity and its base class share one model instance.
        MPBLandingActivityNavigationModel mPBLandingActivityNavigationModel = new MPBLandingActivityNavigationModel();    target.mpbLandingActivityNavigationModel = mPBLandingActivityNavigationModel;
    MPBLandingActivityNavigationModel__ExtraBinder.bind(finder, mPBLandingActivityNavigationModel, target);
    BaseActivity__NavigationModelBinder.assign(target, target.mpbLandingActivityNavigationModel);
  }
}
