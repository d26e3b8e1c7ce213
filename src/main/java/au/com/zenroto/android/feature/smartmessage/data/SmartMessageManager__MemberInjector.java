/*
 * Fills the three dependencies of a SmartMessageManager from a Toothpick scope: the
 * APCredentialStore, the PostAPI service and the Application, which becomes its context field. The
 * target must already exist.
 */
package au.com.zenroto.android.feature.smartmessage.data;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SmartMessageManager__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.smartmessage.data.SmartMessageManager> {

  @Override
  public void inject(au.com.zenroto.android.feature.smartmessage.data.SmartMessageManager target, Scope scope) {
    target.credentialStore = scope.getInstance(au.com.zenroto.android.feature.base.data.APCredentialStore.class);
    target.api = scope.getInstance(au.com.zenroto.android.feature.base.net.service.PostAPI.class);
    target.context = scope.getInstance(android.app.Application.class);
  }
}
