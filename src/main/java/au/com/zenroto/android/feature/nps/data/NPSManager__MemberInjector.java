/*
 * Sets the seven dependency fields of an already constructed NPSManager from the given scope, with
 * one getInstance call per field. The fields are assigned only after construction, so they are
 * still unset while NPSManager's constructor runs. They become usable only once
 * NPSManager__Factory.createInstance has called inject.
 */
package au.com.zenroto.android.feature.nps.data;

import android.app.Application;

import au.com.zenroto.android.feature.appconfig.data.ILocalAppConfigManager;
import au.com.zenroto.android.feature.base.data.APCredentialStore;
import au.com.zenroto.android.feature.base.data.sharedprefs.NPSPreference;
import au.com.zenroto.android.feature.base.data.sharedprefs.PushDeviceIdPreference;
import au.com.zenroto.android.feature.base.net.service.PostAPI;
import au.com.zenroto.android.feature.track.data.ITrackManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class NPSManager__MemberInjector implements MemberInjector<NPSManager> {
  @Override
  public void inject(NPSManager target, Scope scope) {
    // The context field receives the Application instance, not an Activity.
    target.context = scope.getInstance(Application.class);
    target.appConfigManager = scope.getInstance(ILocalAppConfigManager.class);
    target.npsPreference = scope.getInstance(NPSPreference.class);
    target.api = scope.getInstance(PostAPI.class);
    target.credentialStore = scope.getInstance(APCredentialStore.class);
    target.pushDeviceIdPreference = scope.getInstance(PushDeviceIdPreference.class);
    target.trackManager = scope.getInstance(ITrackManager.class);
  }
}
