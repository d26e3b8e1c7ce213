/*
 * Sets a MyPostBusinessManager's api and credentialStore fields from the given scope;
 * MyPostBusinessManager__Factory always passes the root scope here, so both instances resolve from
 * there.
 */
package au.com.zenroto.android.feature.mypostbusiness.data;

import au.com.zenroto.android.feature.base.data.APCredentialStore;
import au.com.zenroto.android.feature.base.net.service.PostAPI;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings({   
  "unchecked",
  "deprecation"
})
public final class MyPostBusinessManager__MemberInjector
    implements MemberInjector<MyPostBusinessManager> {

  @Override
  public void inject(MyPostBusinessManager target, Scope scope) {
    target.api = (PostAPI) scope.getInstance(PostAPI.class);
    target.credentialStore = (APCredentialStore) scope.getInstance(APCredentialStore.class);
  }
}
