/*
 * Fills the seven injectable fields of a BaseTrackManager, or of any subclass passed in, by
 * looking each type up in the given scope. Subclass injectors call this first, so these fields are
 * set before any subclass field.
 */
package au.com.zenroto.android.feature.track.data;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class BaseTrackManager__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.track.data.BaseTrackManager> {
  @Override
  public void inject(BaseTrackManager target, Scope scope) {
    // The fields stay null until inject runs, so the target's constructor cannot rely on them.
    target.api = scope.getInstance(au.com.zenroto.android.feature.base.net.service.PostAPI.class);
    target.operationManager = scope.getInstance(au.com.zenroto.android.feature.track.data.ConsignmentOperationManager.class);
    target.trackRepoManager = scope.getInstance(au.com.zenroto.android.feature.track.data.database.RoomLocalRepository.class);
    target.credentialStore = scope.getInstance(au.com.zenroto.android.feature.base.data.APCredentialStore.class);
    target.apiPrefs = scope.getInstance(au.com.zenroto.android.feature.base.env.data.sharedprefs.ApiPrefs.class);
    target.appConfigManager = scope.getInstance(au.com.zenroto.android.feature.appconfig.data.ILocalAppConfigManager.class);
    target.context = scope.getInstance(android.content.Context.class);
  }
}
