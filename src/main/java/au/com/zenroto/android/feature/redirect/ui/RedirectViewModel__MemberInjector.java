/*
 * Fills RedirectViewModel's three state LiveData fields, its RedirectManager and its credential
 * store from one scope.
 */
package au.com.zenroto.android.feature.redirect.ui;

import au.com.zenroto.android.feature.base.data.APCredentialStore;
import au.com.zenroto.android.feature.base.ui.livedata.StateLiveData;
import au.com.zenroto.android.feature.redirect.data.RedirectManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class RedirectViewModel__MemberInjector implements MemberInjector<RedirectViewModel> {
  @Override
  public void inject(RedirectViewModel target, Scope scope) {
    // Each LiveData field comes from a separate getInstance call on the raw StateLiveData type;
    // whether they get distinct objects depends on how StateLiveData is bound.
    target.redirectLiveData = scope.getInstance(StateLiveData.class);
    target.requestRedirectLiveData = scope.getInstance(StateLiveData.class);
    target.requestEddLiveData = scope.getInstance(StateLiveData.class);
    target.redirectManager = scope.getInstance(RedirectManager.class);
    target.credentialStore = scope.getInstance(APCredentialStore.class);
  }
}
