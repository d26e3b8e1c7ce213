/*
 * Sets RedirectManager's api and context fields; both come from the requesting scope or its
 * parents, because the factory does not redirect to the root.
 */
package au.com.zenroto.android.feature.redirect.data;

import android.content.Context;

import au.com.zenroto.android.feature.base.net.service.PostAPI;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class RedirectManager__MemberInjector implements MemberInjector<RedirectManager> {
  @Override
  public void inject(RedirectManager target, Scope scope) {
    target.api = scope.getInstance(PostAPI.class);
    target.context = scope.getInstance(Context.class);
  }
}
