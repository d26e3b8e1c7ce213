/*
 * Sets a SmartMessageManager's credential store, PostAPI client and context from the scope.
 */
package au.com.zenroto.android.feature.smartmessage.service;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("all")
public final class SmartMessageManager__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.smartmessage.service.SmartMessageManager> {
  @Override
  public void inject(au.com.zenroto.android.feature.smartmessage.service.SmartMessageManager target, Scope scope) {
    target.credentialStore = scope.getInstance(au.com.zenroto.android.feature.base.APCredentialStore.class);
    target.api = scope.getInstance(au.com.zenroto.android.feature.base.net.service.PostAPI.class);
    // Context is taken from the Application binding rather than an Activity, so this class needs
    // no Activity in its scope.
    target.context = scope.getInstance(android.app.Application.class);
  }
}
