/*
 * Injects the AnonTrackBatchMigration dependency and then calls init, so init always runs after
 * that field has been set.
 */
package au.com.zenroto.android.feature.track.migrate.data;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class TrackMigrationManager__MemberInjector implements MemberInjector<TrackMigrationManager> {
  @Override public void inject(TrackMigrationManager target, Scope scope) {
    target.anonTrackBatchMigration= scope.getInstance(AnonTrackBatchMigration.class);
    target.init();
  }
}
