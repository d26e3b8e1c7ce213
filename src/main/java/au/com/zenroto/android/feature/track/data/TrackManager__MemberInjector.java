/*
 * Injects TrackManager in three layers. The SimpleTrackManager injector fills the base fields and
 * the two nested track managers, then this injector adds the migration manager, wear sync helper,
 * wear track mapper and widget updater.
 */
package au.com.zenroto.android.feature.track.data;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class TrackManager__MemberInjector
    implements MemberInjector<au.com.zenroto.android.feature.track.data.TrackManager> {
  private MemberInjector<SimpleTrackManager> superMemberInjector =
      new au.com.zenroto.android.feature.track.data.SimpleTrackManager__MemberInjector();

  @Override
  public void inject(TrackManager target, Scope scope) {
    // Running the super injector first means every inherited field is already filled by the time
    // the four own fields are set.
    this.superMemberInjector.inject(target, scope);
    target.trackMigrationManager =
        scope.getInstance(au.com.zenroto.android.feature.track.migrate.data.TrackMigrationManager.class);
    target.wearSyncHelper =
        scope.getInstance(au.com.zenroto.android.feature.wear.data.IWearSyncHelper.class);
    target.wearTrackMapper =
        scope.getInstance(au.com.zenroto.android.feature.track.data.util.WearTrackMapper.class);
    target.widgetUpdater =
        scope.getInstance(au.com.zenroto.android.feature.base.data.WidgetUpdater.class);
  }
}
