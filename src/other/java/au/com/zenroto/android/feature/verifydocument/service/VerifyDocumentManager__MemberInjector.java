/*
 * Fills the two dependency fields of a VerifyDocumentManager from the given scope. The fields are
 * assigned directly, so they cannot be private.
 */
package au.com.zenroto.android.feature.verifydocument.service;

import au.com.zenroto.android.feature.base.env.sharedprefs.ApiPrefs;
import au.com.zenroto.android.feature.base.net.service.PostAPI;

import toothpick.MemberInjector;
import toothpick.Scope;

// Member injector for VerifyDocumentManager: injects PostAPI and ApiPrefs via toothpick.
public final class VerifyDocumentManager__MemberInjector implements MemberInjector<VerifyDocumentManager> {
  @Override
  public void inject(VerifyDocumentManager target, Scope scope) {
    // Lookups use whatever scope is passed; the factory above always passes the root scope.
    target.postAPI = scope.getInstance(PostAPI.class);
    target.apiPrefs = scope.getInstance(ApiPrefs.class);
  }
}
