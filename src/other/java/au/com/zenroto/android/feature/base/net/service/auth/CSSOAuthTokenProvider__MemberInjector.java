/*
 * Fills the three dependency fields of an already-built CSSOAuthTokenProvider from a Toothpick
 * scope: its credential store, its session manager and its logger.
 */
package au.com.zenroto.android.feature.base.net.service.auth;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CSSOAuthTokenProvider__MemberInjector implements MemberInjector<CSSOAuthTokenProvider> {
  @Override public void inject(CSSOAuthTokenProvider target, Scope scope) {
    target.credentialStore = scope.getInstance(au.com.zenroto.android.feature.base.sharedprefs.CSSOCredentialStore.class);
    // Looked up by interface type, so the provider gets whatever implementation the scope binds to
    // ISessionManager.
    target.cssoSessionManager = scope.getInstance(au.com.zenroto.android.feature.authentication.service.ISessionManager.class);
    target.logger = scope.getInstance(au.com.zenroto.android.feature.logging.service.ILogger.class);
  }
}
