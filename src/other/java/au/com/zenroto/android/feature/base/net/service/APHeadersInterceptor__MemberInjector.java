/*
 * Gives an APHeadersInterceptor the app config manager and both the CSSO and the Auth0 header
 * interceptors. Each one is resolved from the given scope after the interceptor has been
 * constructed.
 */
package au.com.zenroto.android.feature.base.net.service;

import au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class APHeadersInterceptor__MemberInjector implements MemberInjector<APHeadersInterceptor> {

  @Override
  public void inject(APHeadersInterceptor target, Scope scope) {
    target.appConfigManager = scope.getInstance(ILocalAppConfigManager.class);
    target.cssoHeadersInterceptor = scope.getInstance(CSSOHeadersInterceptor.class);
    target.auth0HeadersInterceptor = scope.getInstance(Auth0HeadersInterceptor.class);
  }

}
