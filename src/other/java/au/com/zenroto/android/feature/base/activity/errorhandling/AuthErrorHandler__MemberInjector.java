/*
 * Completes an AuthErrorHandler after construction by asking the given scope for each of its eight
 * dependencies and writing each result straight into a field. Because the writes are direct, those
 * fields need at least package access in AuthErrorHandler.
 */
package au.com.zenroto.android.feature.base.activity.errorhandling;

import au.com.zenroto.android.feature.analytics.service.IAnalyticsManager;
import au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager;
import au.com.zenroto.android.feature.base.APCredentialStore;
import au.com.zenroto.android.feature.base.activity.navigation.INavigationHelper;
import au.com.zenroto.android.feature.base.helper.system.SystemWrapper;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class AuthErrorHandler__MemberInjector implements MemberInjector<AuthErrorHandler> {
  /**
   * Any of these lookups may build a new object. LogoutUIProvider, for one, is unscoped, so asking
   * for it here runs its factory and its own injector inside this call, with the same scope.
   */
  @Override public void inject(AuthErrorHandler target, Scope scope) {    target.context = scope.getInstance(android.content.Context.class);
    target.uiHandler = scope.getInstance(UIHandler.class);
    target.navigationHelper = scope.getInstance(INavigationHelper.class);
    target.credentialStore = scope.getInstance(APCredentialStore.class);
    target.appConfigManager = scope.getInstance(ILocalAppConfigManager.class);
    target.system = scope.getInstance(SystemWrapper.class);
    target.logoutProvider = scope.getInstance(LogoutUIProvider.class);
    target.analyticsManager = scope.getInstance(IAnalyticsManager.class);
  }
}
