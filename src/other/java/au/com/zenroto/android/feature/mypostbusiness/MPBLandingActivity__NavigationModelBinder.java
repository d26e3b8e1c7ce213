/*
 * Builds an MPBLandingActivity's navigation model from its intent extras. bind creates a new
 * model, fills it through the extra binder with the activity as the source, then passes it up to
 * BaseActivity's binder. assign sets an existing model on the activity and on the base class.
 */
package au.com.zenroto.android.feature.mypostbusiness;

import au.com.zenroto.android.feature.base.activity.BaseActivity__NavigationModelBinder;

import dart.Dart;

public class MPBLandingActivity__NavigationModelBinder {
  public static void bind(Dart.Finder finder, au.com.zenroto.android.feature.mypostbusiness.MPBLandingActivity target) {
    // A new model replaces any earlier one on each bind call.
    target.mpbLandingActivityNavigationModel = new MPBLandingActivityNavigationModel();
    // The activity itself is the source that the finder reads extras from.
    MPBLandingActivityNavigationModel__ExtraBinder.bind(finder, target.mpbLandingActivityNavigationModel, target);
    // The base activity is given the same model object, so both levels share one instance.
    BaseActivity__NavigationModelBinder.assign(target, target.mpbLandingActivityNavigationModel);
  }

  public static void assign(au.com.zenroto.android.feature.mypostbusiness.MPBLandingActivity target, MPBLandingActivityNavigationModel value) {
    target.mpbLandingActivityNavigationModel = value;
    // Base assignment follows the subclass field, the same order that bind uses.
    BaseActivity__NavigationModelBinder.assign(target, value);
  }
}
