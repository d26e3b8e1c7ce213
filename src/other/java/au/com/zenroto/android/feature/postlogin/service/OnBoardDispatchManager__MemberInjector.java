/*
 * Sets the three collaborator fields of an OnBoardDispatchManager from a Toothpick scope after
 * construction.
 */
package au.com.zenroto.android.feature.postlogin.service;

import au.com.zenroto.android.feature.smartmessage.service.SmartMessageManager;
import au.com.zenroto.android.feature.smartnotification.service.GeoFenceManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class OnBoardDispatchManager__MemberInjector implements MemberInjector<OnBoardDispatchManager> {

  @Override
  public void inject(OnBoardDispatchManager target, Scope scope) {
    // Resolved through OnBoardingFacadeManager__Factory, which builds a new, uncached object on
    // each call. This manager and OnboardingActivity therefore each hold their own facade object.
    target.facadeManager = scope.getInstance(OnBoardingFacadeManager.class);
    target.geoFenceManager = scope.getInstance(GeoFenceManager.class);
    target.smartMessageManager = scope.getInstance(SmartMessageManager.class);
  }
}
