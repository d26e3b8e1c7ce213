/*
 * Fills a new RedirectManager's api and context fields by looking each type up in the given scope.
 */
package au.com.zenroto.android.feature.redirect.service;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("all")
public final class RedirectManager__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.redirect.service.RedirectManager> {
  @Override
  public void inject(au.com.zenroto.android.feature.redirect.service.RedirectManager target, Scope scope) {
    // The scope must have bindings for both PostAPI and Context, or injection of this class fails.
    target.api = scope.getInstance(au.com.zenroto.android.feature.base.net.service.PostAPI.class);
    target.context = scope.getInstance(android.content.Context.class);
  }
}
