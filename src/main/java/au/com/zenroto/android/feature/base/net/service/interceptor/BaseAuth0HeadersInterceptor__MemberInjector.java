/*
 * Fills a BaseAuth0HeadersInterceptor's dependency fields by resolving each type from the given
 * scope, then calls its initPrefs hook. Each lookup succeeds only if a binding for that type can
 * be reached from the scope.
 */
package au.com.zenroto.android.feature.base.net.service.interceptor;

import android.content.Context;

import au.com.zenroto.android.feature.auth0.data.Auth0CredentialStore;
import au.com.zenroto.android.feature.auth0.data.Auth0ULPJobWaiter;
import au.com.zenroto.android.feature.auth0.data.AuthenticationRepository;
import au.com.zenroto.android.feature.base.helper.NetworkChecker;
import au.com.zenroto.android.feature.logging.data.ILogger;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class BaseAuth0HeadersInterceptor__MemberInjector implements MemberInjector<BaseAuth0HeadersInterceptor> {
  @Override
  public void inject(BaseAuth0HeadersInterceptor target, Scope scope) {

    target.context = scope.getInstance(Context.class);
    target.auth0ULPJobWaiter = scope.getInstance(Auth0ULPJobWaiter.class);
    target.authenticationRepository = scope.getInstance(AuthenticationRepository.class);
    target.credentialStore = scope.getInstance(Auth0CredentialStore.class);
    target.networkChecker = scope.getInstance(NetworkChecker.class);
    target.logger = scope.getInstance(ILogger.class);
    // Runs only after all six fields are set, so initPrefs may use any of them; if a lookup above
    // throws, it is never called.
    target.initPrefs();
  }
}
