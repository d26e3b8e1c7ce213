/*
 * Sets the three dependencies of an AnonTrackBatchMigration (the Room local repository, the
 * credential store and the PostAPI client). Each one is looked up in the scope passed in, which
 * the factory always supplies as the root scope.
 */
package au.com.zenroto.android.feature.track.migrate.data;

import au.com.zenroto.android.feature.base.data.APCredentialStore;
import au.com.zenroto.android.feature.base.net.service.PostAPI;
import au.com.zenroto.android.feature.track.data.database.RoomLocalRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AnonTrackBatchMigration__MemberInjector implements MemberInjector<AnonTrackBatchMigration> {
  @Override public void inject(AnonTrackBatchMigration target, Scope scope) {
    target.localRepository= scope.getInstance(RoomLocalRepository.class);
    target.credentialStore= scope.getInstance(APCredentialStore.class);
    target.api= scope.getInstance(PostAPI.class);
  }
}
