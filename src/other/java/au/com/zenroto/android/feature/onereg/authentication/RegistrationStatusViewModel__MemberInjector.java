/*
 * Sets the two injected fields of a RegistrationStatusViewModel from the given scope. No
 * superclass injector runs, so only these two fields are filled.
 */
package au.com.zenroto.android.feature.onereg.authentication;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class RegistrationStatusViewModel__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.onereg.authentication.RegistrationStatusViewModel> {
  @Override
  public void inject(au.com.zenroto.android.feature.onereg.authentication.RegistrationStatusViewModel target, Scope scope) {
    target.registrationManager = scope.getInstance(au.com.zenroto.android.feature.onereg.registration.service.RegistrationManager.class);
    // StateLiveData is requested by its raw class, so the scope supplies whatever binding exists
    // for that type.
    target.userStatus = scope.getInstance(au.com.zenroto.android.feature.base.activity.livedata.StateLiveData.class);
  }
}
