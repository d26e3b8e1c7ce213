/*
 * Sets the provider's context to the scope's Application instance and its credentialStore to the
 * scope's APCredentialStore, both resolved from the requesting scope that the factory passes.
 */
package au.com.zenroto.android.feature.track.migrate;

import android.app.Application;

import au.com.zenroto.android.feature.base.APCredentialStore;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class RequeryMigrationDatabaseProvider__MemberInjector implements MemberInjector<RequeryMigrationDatabaseProvider> {

  @Override
  public void inject(RequeryMigrationDatabaseProvider target, Scope scope) {
    target.context = scope.getInstance(Application.class);
    target.credentialStore = scope.getInstance(APCredentialStore.class);

  }
}
