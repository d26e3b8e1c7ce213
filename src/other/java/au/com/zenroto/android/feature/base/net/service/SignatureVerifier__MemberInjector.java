/*
 * Injects a Context, ApiPrefs and SecurityUtil into a SignatureVerifier from the given scope. It
 * then calls initPrefs on the verifier.
 */
package au.com.zenroto.android.feature.base.net.service;

import android.content.Context;

import au.com.zenroto.android.feature.base.env.sharedprefs.ApiPrefs;
import au.com.zenroto.android.feature.base.net.service.helper.SecurityUtil;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SignatureVerifier__MemberInjector implements MemberInjector<SignatureVerifier> {

  @Override 
  public void inject(SignatureVerifier target, Scope scope) {
    target.context = scope.getInstance(Context.class);
    target.apiPrefs = scope.getInstance(ApiPrefs.class);
    target.securityUtil = scope.getInstance(SecurityUtil.class);

    // initPrefs runs only after all three fields are assigned, so anything it reads from them is
    // already in place. Moving the call above the assignments would expose unset fields.
    target.initPrefs();

  }

}
