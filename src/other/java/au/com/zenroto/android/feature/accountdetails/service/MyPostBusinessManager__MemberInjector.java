/*
 * Fills a MyPostBusinessManager with a PostAPI and an APCredentialStore, each looked up by class
 * in the scope supplied.
 */
package au.com.zenroto.android.feature.accountdetails.service;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class MyPostBusinessManager__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.accountdetails.service.MyPostBusinessManager> {

  /**
   * Unlike the consumer details injector, no cached response preference is set here, only the two
   * fields.
   */
  @Override public void inject(au.com.zenroto.android.feature.accountdetails.service.MyPostBusinessManager target, Scope scope) {
    target.api = (au.com.zenroto.android.feature.base.net.service.PostAPI) scope.getInstance(au.com.zenroto.android.feature.base.net.service.PostAPI.class);
    target.credentialStore = (au.com.zenroto.android.feature.base.APCredentialStore) scope.getInstance(au.com.zenroto.android.feature.base.APCredentialStore.class);
  }
}
