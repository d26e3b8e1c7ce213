/*
 * Sets a BaseSignatureVerifier's context, API preferences and security helper from the given
 * scope, then calls initPrefs on it.
 */
package au.com.zenroto.android.feature.base.net.service;

import au.com.zenroto.android.feature.base.env.data.sharedprefs.ApiPrefs;
import au.com.zenroto.android.feature.base.net.service.helper.SecurityUtil;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class BaseSignatureVerifier__MemberInjector implements MemberInjector<BaseSignatureVerifier> {
  @Override
  public void inject(BaseSignatureVerifier target, Scope scope) {
    target.context = scope.getInstance(android.content.Context.class);
    target.apiPrefs = scope.getInstance(ApiPrefs.class);
    target.securityUtil = scope.getInstance(SecurityUtil.class);
    // initPrefs runs only after all three fields are assigned, so any use of them inside it sees
    // the injected values; calling it earlier would see them unset.
    target.initPrefs();
  }
}
