/*
 * Sets the manager's api and gson fields straight from the scope, so both fields must not be
 * private, or this assignment would not compile.
 */
package au.com.zenroto.android.feature.atl.data;

import au.com.zenroto.android.feature.base.net.service.PostAPI;

import com.google.gson.Gson;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AuthorityToLeaveManager__MemberInjector implements MemberInjector<AuthorityToLeaveManager> {
  @Override
  public void inject(AuthorityToLeaveManager target, Scope scope) {
    target.api = scope.getInstance(PostAPI.class);
    target.gson = scope.getInstance(Gson.class);
  }
}
