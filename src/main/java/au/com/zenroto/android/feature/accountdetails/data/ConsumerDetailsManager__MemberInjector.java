/*
 * Sets the three injected fields of a ConsumerDetailsManager by looking up each type in the given
 * scope. The factory calls this right after construction, so the fields stay null until injection
 * runs.
 */
package au.com.zenroto.android.feature.accountdetails.data;

import au.com.zenroto.android.feature.base.data.APCredentialStore;
import au.com.zenroto.android.feature.base.data.sharedprefs.CachedResponseSharePreference;
import au.com.zenroto.android.feature.base.net.service.PostAPI;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ConsumerDetailsManager__MemberInjector implements MemberInjector<ConsumerDetailsManager> {
  @Override
  public void inject(ConsumerDetailsManager target, Scope scope) {
    target.api = scope.getInstance(PostAPI.class);
    target.cachedResponseSharePreference = scope.getInstance(CachedResponseSharePreference.class);
    target.credentialStore = scope.getInstance(APCredentialStore.class);
  }
}
