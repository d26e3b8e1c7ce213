/*
 * Creates NavigationHelper for Toothpick in two phases. First, eight collaborators, among them the
 * activity, logger, session manager, authentication repository and pending deep link manager, are
 * looked up in the requesting scope and passed to the constructor. Then
 * NavigationHelper__MemberInjector sets the one remaining field. All annotation flags are false,
 * so nothing is cached and each call builds a new helper.
 */
package au.com.zenroto.android.feature.app.ui.helper;

import android.app.Activity;
import android.content.Context;

import au.com.zenroto.android.feature.auth0.data.Auth0CredentialStore;
import au.com.zenroto.android.feature.auth0.data.AuthenticationRepository;
import au.com.zenroto.android.feature.authentication.data.ISessionManager;
import au.com.zenroto.android.feature.base.helper.app.AppUtil;
import au.com.zenroto.android.feature.base.ui.activity.navigation.IPendingDeeplinkManager;
import au.com.zenroto.android.feature.logging.data.ILogger;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class NavigationHelper__Factory implements Factory<NavigationHelper> {
  private MemberInjector<NavigationHelper> memberInjector = new NavigationHelper__MemberInjector();

  @Override
  public NavigationHelper createInstance(Scope scope) {
    // The target scope is the scope passed in, so constructor arguments and injected fields both
    // come from it.
    Scope toothpickParentScope = getTargetScope(scope);
    Activity activity = toothpickParentScope.getInstance(Activity.class);
    AppUtil appUtil = toothpickParentScope.getInstance(AppUtil.class);
    ILogger logger = toothpickParentScope.getInstance(ILogger.class);
    Auth0CredentialStore auth0CredentialStore = toothpickParentScope.getInstance(Auth0CredentialStore.class);
    // Activity and Context are resolved separately from the scope, so they are whatever each type
    // is bound to there and need not be the same object.
    Context context = toothpickParentScope.getInstance(Context.class);
    ISessionManager sessionManager = toothpickParentScope.getInstance(ISessionManager.class);
    AuthenticationRepository authenticationRepository = toothpickParentScope.getInstance(AuthenticationRepository.class);
    IPendingDeeplinkManager pendingDeeplinkManager = toothpickParentScope.getInstance(IPendingDeeplinkManager.class);
    // The argument order must match NavigationHelper's constructor. If that constructor changes,
    // this call and the lookups above must change with it.
    NavigationHelper navigationHelper = new NavigationHelper(activity, appUtil, logger, auth0CredentialStore, context,
        sessionManager, authenticationRepository, pendingDeeplinkManager);
    // Field injection runs after the constructor returns, so the constructor body cannot yet use
    // auth0ULPJobWaiter.
    memberInjector.inject(navigationHelper, toothpickParentScope);
    return navigationHelper;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
