/*
 * Sets the api, cachedResponseSharePreference and credentialStore fields of a
 * ConsumerDetailsManager by looking up PostAPI, CachedResponseSharePreference and
 * APCredentialStore by class in the given scope.
 */
package au.com.zenroto.android.feature.accountdetails.service;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ConsumerDetailsManager__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.accountdetails.service.ConsumerDetailsManager> {

  /**
   * When called from ConsumerDetailsManager__Factory, the scope is already the root scope, so all
   * three fields come from root-level bindings.
   */
  @Override public void inject(au.com.zenroto.android.feature.accountdetails.service.ConsumerDetailsManager target, Scope scope) {
    target.api = (au.com.zenroto.android.feature.base.net.service.PostAPI) scope.getInstance(au.com.zenroto.android.feature.base.net.service.PostAPI.class);
    target.cachedResponseSharePreference = (au.com.zenroto.android.feature.base.sharedprefs.CachedResponseSharePreference) scope.getInstance(au.com.zenroto.android.feature.base.sharedprefs.CachedResponseSharePreference.class);
    target.credentialStore = (au.com.zenroto.android.feature.base.APCredentialStore) scope.getInstance(au.com.zenroto.android.feature.base.APCredentialStore.class);
  }
}
