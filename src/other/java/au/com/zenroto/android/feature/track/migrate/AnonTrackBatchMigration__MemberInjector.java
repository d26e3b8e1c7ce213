/*
 * Sets the localRepository, credentialStore and api fields of an AnonTrackBatchMigration from the
 * given scope, which its factory passes as the root scope.
 */
package au.com.zenroto.android.feature.track.migrate;

import au.com.zenroto.android.feature.base.APCredentialStore;
import au.com.zenroto.android.feature.base.net.service.PostAPI;
import au.com.zenroto.android.feature.track.database.RoomLocalRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class AnonTrackBatchMigration__MemberInjector implements MemberInjector<AnonTrackBatchMigration> {

  @Override
  public void inject(AnonTrackBatchMigration target, Scope scope) {
    // These are direct field writes, so the fields need package-level access at least.
    target.localRepository = scope.getInstance(RoomLocalRepository.class);
    target.credentialStore = scope.getInstance(APCredentialStore.class);
    target.api = scope.getInstance(PostAPI.class);

  }
}
