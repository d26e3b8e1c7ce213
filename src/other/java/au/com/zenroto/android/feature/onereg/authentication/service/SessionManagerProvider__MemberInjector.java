/*
 * Sets the single injected field of a SessionManagerProvider, localAppConfigManager, from the
 * given scope, with no superclass injector.
 */
package au.com.zenroto.android.feature.onereg.authentication.service;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SessionManagerProvider__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.onereg.authentication.service.SessionManagerProvider> {
  @Override
  public void inject(au.com.zenroto.android.feature.onereg.authentication.service.SessionManagerProvider target, Scope scope) {
    // Resolved from the caller's scope, because SessionManagerProvider__Factory does not redirect
    // to the root.
    target.localAppConfigManager = scope.getInstance(au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager.class);
  }
}
