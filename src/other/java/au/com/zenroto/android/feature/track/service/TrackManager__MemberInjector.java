/*
 * Fills a TrackManager in two stages. First SimpleTrackManager__MemberInjector runs, and it starts
 * with BaseTrackManager__MemberInjector, so inherited fields are set from the base class down.
 * Then the migration manager, wear sync helper, wear track mapper and widget updater are looked up
 * in the same scope.
 */
package au.com.zenroto.android.feature.track.service;

import toothpick.MemberInjector;
import toothpick.Scope;

/** Members injector for {@link au.com.zenroto.android.feature.track.service.TrackManager} */
public final class TrackManager__MemberInjector implements MemberInjector<au.com.zenroto.android.feature.track.service.TrackManager> {
  private MemberInjector<au.com.zenroto.android.feature.track.service.SimpleTrackManager> superMemberInjector = new au.com.zenroto.android.feature.track.service.SimpleTrackManager__MemberInjector();

  @Override
  public void inject(au.com.zenroto.android.feature.track.service.TrackManager target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    target.trackMigrationManager = scope.getInstance(au.com.zenroto.android.feature.track.migrate.TrackMigrationManager.class);
    target.wearSyncHelper = scope.getInstance(au.com.zenroto.android.feature.wear.base.service.WearSyncHelper.class);
    target.wearTrackMapper = scope.getInstance(au.com.zenroto.android.feature.track.util.WearTrackMapper.class);
    target.widgetUpdater = scope.getInstance(au.com.zenroto.android.feature.base.WidgetUpdater.class);
  }
}
