/*
 * Builds Auth0NavigationHelper with both constructor and field injection. createInstance resolves
 * seven dependencies from the given scope, passes them to the constructor, and then runs
 * Auth0NavigationHelper__MemberInjector to set auth0ULPJobWaiter. getTargetScope returns the scope
 * unchanged and every annotation flag is false, so the binding is neither singleton nor scoped.
 * The helper takes its Activity and Context from whichever scope requested it.
 */
package au.com.zenroto.android.feature.base.helper;

import android.app.Activity;
import android.content.Context;

import au.com.zenroto.android.feature.auth0.Auth0CredentialStore;
import au.com.zenroto.android.feature.auth0.AuthenticationRepository;
import au.com.zenroto.android.feature.authentication.service.ISessionManager;
import au.com.zenroto.android.feature.base.activity.navigation.IPendingDeeplinkManager;
import au.com.zenroto.android.feature.base.helper.app.AppUtil;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class Auth0NavigationHelper__Factory implements Factory<Auth0NavigationHelper> {

  private MemberInjector<Auth0NavigationHelper> memberInjector;

  public Auth0NavigationHelper__Factory() {
    super();
    memberInjector = new Auth0NavigationHelper__MemberInjector();
  }

  @Override
  public Auth0NavigationHelper createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Every lookup runs in the given scope, so the Activity and Context come from whatever that
    // scope binds, not from the root.
    Activity activity = targetScope.getInstance(Activity.class);
    AppUtil appUtil = targetScope.getInstance(AppUtil.class);
    Auth0CredentialStore authStore = targetScope.getInstance(Auth0CredentialStore.class);
    Context context = targetScope.getInstance(Context.class);
    ISessionManager sessionManager = targetScope.getInstance(ISessionManager.class);
    AuthenticationRepository authenticationRepository = targetScope.getInstance(AuthenticationRepository.class);
    IPendingDeeplinkManager pendingDeeplinkManager = targetScope.getInstance(IPendingDeeplinkManager.class);
    // The constructor receives all seven values before the member injector runs, so
    // auth0ULPJobWaiter is still unset while the constructor body executes. Code in the
    // constructor must not use it.
    Auth0NavigationHelper auth0NavigationHelper = new Auth0NavigationHelper(activity, appUtil, authStore, context, sessionManager, authenticationRepository, pendingDeeplinkManager);
    // This is the second step. It sets only the field that the constructor does not take.
    memberInjector.inject(auth0NavigationHelper, targetScope);
    return auth0NavigationHelper;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
