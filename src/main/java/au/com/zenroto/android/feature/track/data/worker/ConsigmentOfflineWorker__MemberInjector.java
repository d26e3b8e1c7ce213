/*
 * Fills four fields of a ConsigmentOfflineWorker: the track manager, operation manager, offline
 * local notification and app config manager. Each is looked up by type in the scope passed to
 * inject. Unlike the factories, it does not switch to the root scope itself.
 */
package au.com.zenroto.android.feature.track.data.worker;

import au.com.zenroto.android.feature.appconfig.data.ILocalAppConfigManager;
import au.com.zenroto.android.feature.track.data.ConsignmentOperationManager;
import au.com.zenroto.android.feature.track.data.IOfflineLocalNotification;
import au.com.zenroto.android.feature.track.data.SimpleTrackManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ConsigmentOfflineWorker__MemberInjector implements MemberInjector<ConsigmentOfflineWorker> {
	@Override
	public void inject(ConsigmentOfflineWorker target, Scope scope) {
		target.trackManager = scope.getInstance(SimpleTrackManager.class);
		target.operationManager = scope.getInstance(ConsignmentOperationManager.class);
		target.offlineLocalNotification = scope.getInstance(IOfflineLocalNotification.class);
		target.appConfigManager = scope.getInstance(ILocalAppConfigManager.class);
	}
}
