/*
 * Sets the secured cached-response wrapper on a CachedResponseSharePreference, then calls the
 * target's init method.
 */
package au.com.zenroto.android.feature.base.sharedprefs;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CachedResponseSharePreference__MemberInjector implements MemberInjector<CachedResponseSharePreference> {
  @Override public void inject(CachedResponseSharePreference target, Scope scope) {
    target.securedCachedResponseSharePreference = scope.getInstance(au.com.zenroto.android.feature.base.sharedprefs.SecuredCachedResponseSharePreference.class);
    // init runs only after the field is assigned, so it can use
    // securedCachedResponseSharePreference. Reversing the two lines would break that order.
    target.init();
  }
}
