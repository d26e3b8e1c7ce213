package au.com.zenroto.android.feature.accountdetails.service;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CAMManager__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.accountdetails.service.CAMManager> {
  /**
   * Assigns fields directly, so api and cachedResponseSharePreference must stay non-private in
   * CAMManager.
   */
  @Override public void inject(au.com.zenroto.android.feature.accountdetails.service.CAMManager target, Scope scope) {
    target.api = scope.getInstance(au.com.zenroto.android.feature.base.net.service.PostAPI.class);
    target.cachedResponseSharePreference = scope.getInstance(au.com.zenroto.android.feature.base.sharedprefs.CachedResponseSharePreference.class);
  }
}
