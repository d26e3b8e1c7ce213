/*
 * Sets a RegistrationFlow's context, submit listener, registration details and source tracking
 * string from the scope, then calls initFlow once all four are assigned.
 */
package au.com.zenroto.android.feature.onereg.registration.flow;

import android.content.Context;

import au.com.zenroto.android.feature.onereg.registration.model.RegistrationDetails;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class RegistrationFlow__MemberInjector implements MemberInjector<RegistrationFlow> {
  @Override
  public void inject(RegistrationFlow target, Scope scope) {
    target.context = scope.getInstance(Context.class);
    target.listener = scope.getInstance(RegistrationFlow.OnSubmitListener.class);
    target.registrationDetails = scope.getInstance(RegistrationDetails.class);
    // This String is looked up under a name, so the name must match exactly the one used where the
    // value is bound in the scope.
    target.sourceTrack = scope.getInstance(String.class, "au.com.zenroto.android.feature.onereg.registration.flow.RegistrationSourceTrack");
    target.initFlow();
  }
}
