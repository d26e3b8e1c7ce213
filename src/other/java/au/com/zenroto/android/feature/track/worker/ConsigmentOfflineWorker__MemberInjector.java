/*
 * Injects four service fields into a ConsigmentOfflineWorker that already exists. The worker is
 * not constructed here and no parent injector runs, so the code that creates the worker has to
 * call inject before the worker reads these fields.
 */
package au.com.zenroto.android.feature.track.worker;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ConsigmentOfflineWorker__MemberInjector implements MemberInjector<ConsigmentOfflineWorker> {
  @Override public void inject(ConsigmentOfflineWorker target, Scope scope) {
    // The concrete SimpleTrackManager class is requested rather than an interface.
    target.trackManager = scope.getInstance(au.com.zenroto.android.feature.track.service.SimpleTrackManager.class);
    target.operationManager = scope.getInstance(au.com.zenroto.android.feature.track.service.ConsignmentOperationManager.class);
    target.offlineLocalNotification = scope.getInstance(au.com.zenroto.android.feature.track.IOfflineLocalNotification.class);
    target.appConfigManager = scope.getInstance(au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager.class);
  }
}
