/*
 * Supplies RequeryMigrationDatabaseProvider to Toothpick: its no-argument constructor runs first,
 * then the paired member injector fills its context and credential store from the scope.
 */
package au.com.zenroto.android.feature.track.migrate;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class RequeryMigrationDatabaseProvider__Factory implements Factory<RequeryMigrationDatabaseProvider> {
  private MemberInjector<RequeryMigrationDatabaseProvider> memberInjector = new RequeryMigrationDatabaseProvider__MemberInjector();

  @Override
  @SuppressWarnings("unchecked")
  public RequeryMigrationDatabaseProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    RequeryMigrationDatabaseProvider requeryMigrationDatabaseProvider = new RequeryMigrationDatabaseProvider();

    memberInjector.inject(requeryMigrationDatabaseProvider, targetScope);
    return requeryMigrationDatabaseProvider;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returns the requesting scope itself; because every annotation flag is false, no instance is
    // cached, and each injection of this type, such as into RoomDBMigrationManager, gets its own
    // provider.
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
