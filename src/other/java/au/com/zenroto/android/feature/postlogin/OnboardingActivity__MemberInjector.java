/*
 * Fills an OnboardingActivity's injected fields in two stages from the same Toothpick scope. First
 * the fields it inherits from BaseActivity are set through BaseActivity__MemberInjector, then its
 * own nine fields are set by getInstance lookups. SessionManager's factory targets the root scope,
 * so this activity receives the shared root instance even when it is given a child scope.
 */
package au.com.zenroto.android.feature.postlogin;

import au.com.zenroto.android.feature.authentication.service.IAuthManager;
import au.com.zenroto.android.feature.base.activity.BaseActivity;
import au.com.zenroto.android.feature.base.activity.BaseActivity__MemberInjector;
import au.com.zenroto.android.feature.base.activity.flow.FragmentDispatchManager;
import au.com.zenroto.android.feature.base.activity.sharedprefs.ScreenLogicPrefs;
import au.com.zenroto.android.feature.deliveryaddress.service.AddressBookCacheManager;
import au.com.zenroto.android.feature.onereg.authentication.service.SessionManager;
import au.com.zenroto.android.feature.postlogin.service.OnBoardDispatchManager;
import au.com.zenroto.android.feature.postlogin.service.OnBoardingFacadeManager;
import au.com.zenroto.android.feature.smartnotification.service.GeoFenceManager;
import au.com.zenroto.android.feature.track.service.TrackManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class OnboardingActivity__MemberInjector implements MemberInjector<OnboardingActivity> {
  /**
   * Kept so that inherited BaseActivity fields are injected by the base class's own injector
   * instead of being repeated here.
   */
  private MemberInjector<BaseActivity> superMemberInjector = new BaseActivity__MemberInjector();

  @Override
  public void inject(OnboardingActivity target, Scope scope) {
    // Runs before the subclass lookups, so the base fields are already set when the activity's own
    // fields are assigned. If it throws, none of the fields below are set.
    this.superMemberInjector.inject(target, scope);
    target.authManager = scope.getInstance(IAuthManager.class);
    target.trackManager = scope.getInstance(TrackManager.class);
    target.dispatchManager = scope.getInstance(FragmentDispatchManager.class);
    target.facadeManager = scope.getInstance(OnBoardingFacadeManager.class);
    // This field is requested by the concrete GeoFenceManager class. That is a different lookup
    // key from the IGeoFenceManager interface that SessionManager asks for.
    target.geoFenceManager = scope.getInstance(GeoFenceManager.class);
    target.sessionManager = scope.getInstance(SessionManager.class);
    target.onBoardDispatchManager = scope.getInstance(OnBoardDispatchManager.class);
    target.addressBookCacheManager = scope.getInstance(AddressBookCacheManager.class);
    target.screenPrefs = scope.getInstance(ScreenLogicPrefs.class);
  }
}
