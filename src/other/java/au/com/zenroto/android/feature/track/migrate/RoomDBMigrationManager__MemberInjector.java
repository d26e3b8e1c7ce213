/*
 * Fills the manager's context, credentialStore and both Requery providers from the scope.
 * Requesting the providers runs their own factories, so each provider has its context, and for the
 * database provider its credential store too, injected before being assigned here.
 */
package au.com.zenroto.android.feature.track.migrate;

import android.app.Application;

import au.com.zenroto.android.feature.base.APCredentialStore;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class RoomDBMigrationManager__MemberInjector implements MemberInjector<RoomDBMigrationManager> {

  @Override
  public void inject(RoomDBMigrationManager target, Scope scope) {
    target.context = scope.getInstance(Application.class);
    target.credentialStore = scope.getInstance(APCredentialStore.class);
    target.requeryMigrationDatabaseProvider = scope.getInstance(RequeryMigrationDatabaseProvider.class);
    target.requeryDBFileProvider = scope.getInstance(RequeryDBFileProvider.class);

  }
}
