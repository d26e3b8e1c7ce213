package au.com.zenroto.android.feature.homeaddress;

import au.com.zenroto.android.feature.base.activity.BaseActivityNavigationModel__ExtraBinder;

import dart.Dart;

/**
 * Injects navigation model specific arguments to an activity.
 */
public class ProfileHomeAddressActivityNavigationModel__ExtraBinder {

  /**
   * The model adds no extras of its own, so only the base model's extras are bound.
   */
  public static void bind(Dart.Finder finder, ProfileHomeAddressActivityNavigationModel model, Object activitySource) {
    // natural base class bind
    BaseActivityNavigationModel__ExtraBinder.bind(finder, model, activitySource);

  }
}
