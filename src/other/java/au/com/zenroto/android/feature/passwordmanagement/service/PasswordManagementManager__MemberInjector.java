/*
 * Fills the api field of a PasswordManagementManager with the PostAPI instance that the given
 * Toothpick scope resolves. PasswordManagementManager__Factory calls it right after construction.
 */
package au.com.zenroto.android.feature.passwordmanagement.service;

import au.com.zenroto.android.feature.base.net.service.PostAPI;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class PasswordManagementManager__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.passwordmanagement.service.PasswordManagementManager> {
  @Override
  public void inject(au.com.zenroto.android.feature.passwordmanagement.service.PasswordManagementManager target, Scope scope) {
    target.api = scope.getInstance(PostAPI.class);
  }
}
