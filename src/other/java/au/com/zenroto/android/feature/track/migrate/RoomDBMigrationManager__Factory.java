/*
 * Builds RoomDBMigrationManager with its no-argument constructor and hands it to the paired member
 * injector, which resolves its four fields, including the two migration providers, from the
 * requesting scope.
 */
package au.com.zenroto.android.feature.track.migrate;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class RoomDBMigrationManager__Factory implements Factory<RoomDBMigrationManager> {
  private MemberInjector<RoomDBMigrationManager> memberInjector = new RoomDBMigrationManager__MemberInjector();

  @Override
  @SuppressWarnings("unchecked")
  public RoomDBMigrationManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    RoomDBMigrationManager roomDBMigrationManager = new RoomDBMigrationManager();

    memberInjector.inject(roomDBMigrationManager, targetScope);
    return roomDBMigrationManager;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // The scope is returned unchanged and all annotation flags are false, so every request creates
    // a new manager; TrackMigrationManager's injector is one such request.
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
