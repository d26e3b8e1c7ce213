/*
 * Fills the injectable fields of a DispatchActivity from a toothpick Scope. It first runs
 * BaseActivity__MemberInjector on the same target, then looks up eight activity-specific
 * dependencies by class.
 */
package au.com.zenroto.android.feature.postlogin;

import au.com.zenroto.android.feature.base.activity.BaseActivity;
import au.com.zenroto.android.feature.base.activity.BaseActivity__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DispatchActivity__MemberInjector implements MemberInjector<DispatchActivity> {

  /**
   * Handles the fields declared on BaseActivity, so they are set before the subclass's own fields.
   */
  private MemberInjector<BaseActivity> superMemberInjector;

  public DispatchActivity__MemberInjector() {
    superMemberInjector = new BaseActivity__MemberInjector();
  }

  @Override
  public void inject(DispatchActivity target, Scope scope) {
    // Base fields go first, and an exception thrown here stops injection before any subclass field
    // is touched.
    superMemberInjector.inject(target, scope);
    target.trackManager = scope.getInstance(au.com.zenroto.android.feature.track.service.TrackManager.class);
    target.dispatchManager = scope.getInstance(au.com.zenroto.android.feature.base.activity.flow.FragmentDispatchManager.class);
    target.onboardingManager = scope.getInstance(au.com.zenroto.android.feature.postlogin.service.OnboardingManager.class);
    target.cssoSessionManager = scope.getInstance(au.com.zenroto.android.feature.onereg.authentication.service.CSSOSessionManager.class);
    target.addressBookCacheManager = scope.getInstance(au.com.zenroto.android.feature.deliveryaddress.service.AddressBookCacheManager.class);
    target.screenPrefs = scope.getInstance(au.com.zenroto.android.feature.base.activity.sharedprefs.ScreenLogicPrefs.class);
    target.credentialStore = scope.getInstance(au.com.zenroto.android.feature.base.APCredentialStore.class);
    // The lookup key is the ILocalAppConfigManager interface, so the scope's binding decides which
    // implementation is supplied.
    target.localAppConfigManager = scope.getInstance(au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager.class);
  }
}
