/*
 * Fills the injected fields of a RegistrationActivity from a Toothpick scope. inject first runs
 * the BaseActivity injector on the same target and scope. It then looks up six dependencies by
 * class and assigns each to its field: the registration manager, session manager, fragment
 * dispatch manager, play-services helper, pending deep link manager and credential store.
 */
package au.com.zenroto.android.feature.onereg.registration;

import au.com.zenroto.android.feature.authentication.service.ISessionManager;
import au.com.zenroto.android.feature.base.activity.BaseActivity;
import au.com.zenroto.android.feature.base.activity.BaseActivity__MemberInjector;
import au.com.zenroto.android.feature.base.activity.flow.FragmentDispatchManager;
import au.com.zenroto.android.feature.base.activity.navigation.IPendingDeeplinkManager;
import au.com.zenroto.android.feature.base.helper.play.IPlayServicesUtil;
import au.com.zenroto.android.feature.base.sharedprefs.CSSOCredentialStore;
import au.com.zenroto.android.feature.onereg.registration.service.RegistrationManager;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class RegistrationActivity__MemberInjector implements MemberInjector<RegistrationActivity> {
  private MemberInjector<BaseActivity> superMemberInjector = new BaseActivity__MemberInjector();

  @Override
  public void inject(RegistrationActivity target, Scope scope) {
    // The superclass injector runs first on the same scope, so inherited fields are set before the
    // RegistrationActivity fields below.
    superMemberInjector.inject(target, scope);
    // Each lookup is keyed by class or interface alone, with no name qualifier, so whatever the
    // scope binds for that type supplies the value.
    target.registrationManager = scope.getInstance(RegistrationManager.class);
    target.sessionManager = scope.getInstance(ISessionManager.class);
    target.dispatchManager = scope.getInstance(FragmentDispatchManager.class);
    target.playServicesUtil = scope.getInstance(IPlayServicesUtil.class);
    target.pendingDeeplinkUseCase = scope.getInstance(IPendingDeeplinkManager.class);
    target.credentialStore = scope.getInstance(CSSOCredentialStore.class);
  }
}
