/*
 * Sets the two injected fields of a TokenDetailsViewModel, the registration manager and the token
 * details holder, from a Toothpick scope.
 */
package au.com.zenroto.android.feature.onereg.registration;

import au.com.zenroto.android.feature.base.activity.livedata.StateLiveData;
import au.com.zenroto.android.feature.onereg.registration.service.RegistrationManager;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class TokenDetailsViewModel__MemberInjector implements MemberInjector<TokenDetailsViewModel> {
  @Override
  public void inject(TokenDetailsViewModel target, Scope scope) {
    target.registrationManager = scope.getInstance(RegistrationManager.class);
    // StateLiveData is looked up by its raw class, so whatever the scope binds for that class is
    // used regardless of its type argument.
    target.tokenDetails = scope.getInstance(StateLiveData.class);
  }
}
