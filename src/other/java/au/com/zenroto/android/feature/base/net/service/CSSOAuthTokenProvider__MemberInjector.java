package au.com.zenroto.android.feature.base.net.service;

import au.com.zenroto.android.feature.base.sharedprefs.CSSOCredentialStore;
import au.com.zenroto.android.feature.logging.service.ILogger;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CSSOAuthTokenProvider__MemberInjector implements MemberInjector<CSSOAuthTokenProvider> {
  @Override public void inject(CSSOAuthTokenProvider target, Scope scope) {
    // authManager is looked up by the IAuthManager interface, so that interface needs a binding in
    // the scope.
    target.authManager = scope.getInstance(au.com.zenroto.android.feature.authentication.service.IAuthManager.class);
    target.credentialStore = scope.getInstance(CSSOCredentialStore.class);
    target.logger = scope.getInstance(ILogger.class);
  }
}
