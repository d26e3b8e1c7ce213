/*
 * Resolves the three migration collaborators from the root scope that the factory passes, then
 * calls init on the manager.
 */
package au.com.zenroto.android.feature.track.migrate;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class TrackMigrationManager__MemberInjector implements MemberInjector<TrackMigrationManager> {

  @Override
  public void inject(TrackMigrationManager target, Scope scope) {
    target.dbMigrationV0toV1 = scope.getInstance(DBMigrationV0toV1.class);
    target.anonTrackBatchMigration = scope.getInstance(AnonTrackBatchMigration.class);
    target.roomDBMigrationManager = scope.getInstance(RoomDBMigrationManager.class);

    // init runs last, so it sees dbMigrationV0toV1, anonTrackBatchMigration and
    // roomDBMigrationManager already set.
    target.init();
  }
}
