/*
 * Fills a RedirectViewModel's three live-data holders, its RedirectManager and its credential
 * store from the given scope.
 */
package au.com.zenroto.android.feature.redirect.service;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("all")
public final class RedirectViewModel__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.redirect.service.RedirectViewModel> {
  @Override
  public void inject(au.com.zenroto.android.feature.redirect.service.RedirectViewModel target, Scope scope) {
    // All three live-data fields are resolved by the same key, StateLiveData.class. Whether they
    // get one shared object or separate ones depends on how the scope binds that class.
    target.redirectLiveData = scope.getInstance(au.com.zenroto.android.feature.base.activity.livedata.StateLiveData.class);
    target.requestRedirectLiveData = scope.getInstance(au.com.zenroto.android.feature.base.activity.livedata.StateLiveData.class);
    target.requestEddLiveData = scope.getInstance(au.com.zenroto.android.feature.base.activity.livedata.StateLiveData.class);
    target.redirectManager = scope.getInstance(au.com.zenroto.android.feature.redirect.service.RedirectManager.class);
    target.credentialStore = scope.getInstance(au.com.zenroto.android.feature.base.APCredentialStore.class);
  }
}
