/*
 * Fills seven dependency fields of a BaseTrackManager, or of a subclass such as
 * AnonymousTrackManager, by asking the given Toothpick scope for one instance per field type.
 */
package au.com.zenroto.android.feature.track.service;

import android.content.Context;

import au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager;
import au.com.zenroto.android.feature.base.APCredentialStore;
import au.com.zenroto.android.feature.base.env.sharedprefs.ApiPrefs;
import au.com.zenroto.android.feature.base.net.service.PostAPI;
import au.com.zenroto.android.feature.track.database.RoomLocalRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class BaseTrackManager__MemberInjector implements MemberInjector<BaseTrackManager> {

    @Override public void inject(BaseTrackManager target, Scope scope) {
        // Each lookup happens in the scope passed in; the anonymous manager's factory passes the
        // root scope, so for it these instances come from there.
        target.api = scope.getInstance(PostAPI.class);
        target.operationManager = scope.getInstance(ConsignmentOperationManager.class);
        target.trackRepoManager = scope.getInstance(RoomLocalRepository.class);
        target.credentialStore = scope.getInstance(APCredentialStore.class);
        target.apiPrefs = scope.getInstance(ApiPrefs.class);
        target.appConfigManager = scope.getInstance(ILocalAppConfigManager.class);
        target.context = scope.getInstance(Context.class);
    }

}
