package au.com.zenroto.android.feature.verifydocument.data;

import au.com.zenroto.android.feature.base.env.data.sharedprefs.ApiPrefs;
import au.com.zenroto.android.feature.base.net.service.PostAPI;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Sets VerifyDocumentManager's postAPI and apiPrefs fields from the scope it is given, which the
 * factory sets to the root scope.
 */
public final class VerifyDocumentManager__MemberInjector implements MemberInjector<VerifyDocumentManager> {
  @Override
  public void inject(VerifyDocumentManager target, Scope scope) {
    target.postAPI = scope.getInstance(PostAPI.class);
    target.apiPrefs = scope.getInstance(ApiPrefs.class);
  }
}
