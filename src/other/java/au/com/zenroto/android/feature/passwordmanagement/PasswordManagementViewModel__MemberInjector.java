/*
 * Fills a PasswordManagementViewModel's fields from the scope: the password manager, the session
 * manager, three state holders and the credential store.
 */
package au.com.zenroto.android.feature.passwordmanagement;

import au.com.zenroto.android.feature.authentication.service.ISessionManager;
import au.com.zenroto.android.feature.base.APCredentialStore;
import au.com.zenroto.android.feature.base.activity.livedata.StateLiveData;
import au.com.zenroto.android.feature.passwordmanagement.service.PasswordManagementManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PasswordManagementViewModel__MemberInjector implements MemberInjector<PasswordManagementViewModel> {
  @Override
  public void inject(PasswordManagementViewModel target, Scope scope) {
    target.passwordManager = scope.getInstance(PasswordManagementManager.class);
    target.sessionManager = scope.getInstance(ISessionManager.class);
    // Each of the three state fields looks up the raw StateLiveData class, so all three come from
    // one binding. Whether they end up as separate objects depends on how the scope provides that
    // type.
    target.passwordToken = scope.getInstance(StateLiveData.class);
    target.autoLogin = scope.getInstance(StateLiveData.class);
    target.resetPassword = scope.getInstance(StateLiveData.class);
    target.credentialStore = scope.getInstance(APCredentialStore.class);
  }
}
