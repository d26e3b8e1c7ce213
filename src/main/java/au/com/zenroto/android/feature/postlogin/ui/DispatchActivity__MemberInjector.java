/*
 * Injects a DispatchActivity's dependencies from a Toothpick scope. The BaseActivity injector
 * fills inherited fields first, then eight more fields are each looked up by their type in the
 * same scope.
 */
package au.com.zenroto.android.feature.postlogin.ui;

import au.com.zenroto.android.feature.base.ui.activity.BaseActivity;
import au.com.zenroto.android.feature.base.ui.activity.BaseActivity__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DispatchActivity__MemberInjector implements MemberInjector<DispatchActivity> {

  // Covers the fields inherited from BaseActivity, so this class only assigns the ones listed
  // below.
  private MemberInjector<BaseActivity> superMemberInjector = new BaseActivity__MemberInjector();

  @Override
  public  void inject(DispatchActivity target, Scope scope) {
    // Base fields are set before the subclass fields, following the class hierarchy from the top
    // down.
    superMemberInjector.inject(target, scope);

    // Each field receives whatever instance the scope returns for that class key, so changing a
    // field's type means changing its key here too.
    target.trackManager = scope.getInstance(au.com.zenroto.android.feature.track.data.TrackManager.class);
    target.dispatchManager = scope.getInstance(au.com.zenroto.android.feature.base.ui.activity.flow.FragmentDispatchManager.class);
    target.onboardingManager = scope.getInstance(au.com.zenroto.android.feature.postlogin.data.OnboardingManager.class);
    target.addressBookCacheManager = scope.getInstance(au.com.zenroto.android.feature.deliveryaddress.data.AddressBookCacheManager.class);
    target.screenPrefs = scope.getInstance(au.com.zenroto.android.feature.base.ui.activity.sharedprefs.ScreenLogicPrefs.class);
    target.credentialStore = scope.getInstance(au.com.zenroto.android.feature.base.data.APCredentialStore.class);
    target.localAppConfigManager = scope.getInstance(au.com.zenroto.android.feature.appconfig.data.ILocalAppConfigManager.class);
    target.pendingDeeplinkManager = scope.getInstance(au.com.zenroto.android.feature.base.ui.activity.navigation.IPendingDeeplinkManager.class);

  }
}
