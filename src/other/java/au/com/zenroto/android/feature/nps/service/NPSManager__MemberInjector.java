/*
 * Sets the six dependencies of an NPSManager from a Toothpick scope; the factory calls it after
 * construction and passes the root scope. The Application instance is stored in the field named
 * context, next to the two preference objects, the API and the credential store.
 */
package au.com.zenroto.android.feature.nps.service;

import android.app.Application;

import au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager;
import au.com.zenroto.android.feature.base.APCredentialStore;
import au.com.zenroto.android.feature.base.net.service.PostAPI;
import au.com.zenroto.android.feature.base.sharedprefs.NPSPreference;
import au.com.zenroto.android.feature.base.sharedprefs.PushDeviceIdPreference;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class NPSManager__MemberInjector implements MemberInjector<NPSManager> {
  @Override
  public void inject(NPSManager target, Scope scope) {
    // Application is requested by class, so it must already be bound in the scope before the first
    // NPSManager is built.
    target.context = scope.getInstance(Application.class);
    target.appConfigManager = scope.getInstance(ILocalAppConfigManager.class);
    target.npsPreference = scope.getInstance(NPSPreference.class);
    target.api = scope.getInstance(PostAPI.class);
    target.credentialStore = scope.getInstance(APCredentialStore.class);
    target.pushDeviceIdPreference = scope.getInstance(PushDeviceIdPreference.class);
  }
}
