/*
 * Sets the secured cached-response dependency, then calls init.
 */
package au.com.zenroto.android.feature.base.data.sharedprefs;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CachedResponseSharePreference__MemberInjector implements MemberInjector<CachedResponseSharePreference> {
  @Override public void inject(CachedResponseSharePreference target, Scope scope) {
    target.securedCachedResponseSharePreference = scope.getInstance(au.com.zenroto.android.feature.base.data.sharedprefs.SecuredCachedResponseSharePreference.class);
    // init comes after the assignment, so it can read securedCachedResponseSharePreference;
    // swapping the two lines would run init with the field unset.
    target.init();
  }
}
