/*
 * Sets the manager's single dependency, its PostAPI, from the scope; when
 * TermsAndConditionsManager__Factory calls it, that is the root scope.
 */
package au.com.zenroto.android.feature.termsandconditions.service;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("all")
public final class TermsAndConditionsManager__MemberInjector implements MemberInjector<TermsAndConditionsManager> {
  @Override
  public void inject(TermsAndConditionsManager target, Scope scope) {
    target.postAPI = (au.com.zenroto.android.feature.base.net.service.PostAPI) scope.getInstance(au.com.zenroto.android.feature.base.net.service.PostAPI.class);
  }
}
