/*
 * Sets the Context and CSSO credential store fields of a CSSOHeadersInterceptor from the given
 * scope.
 */
package au.com.zenroto.android.feature.base.net.service;

import android.content.Context;

import au.com.zenroto.android.feature.base.sharedprefs.CSSOCredentialStore;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CSSOHeadersInterceptor__MemberInjector implements MemberInjector<CSSOHeadersInterceptor> {

  @Override
  public void inject(CSSOHeadersInterceptor target, Scope scope) {
    target.context = scope.getInstance(Context.class);
    target.credentialStore = scope.getInstance(CSSOCredentialStore.class);
  }

}
