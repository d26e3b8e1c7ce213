/*
 * Creates TrackMigrationManager objects for Toothpick. It resolves against the root scope,
 * constructs the manager, and then runs TrackMigrationManager__MemberInjector, which also triggers
 * the manager's init. Because scope and singleton are flagged, the container can hold a single
 * root-level manager instead of building one per request.
 */
package au.com.zenroto.android.feature.track.migrate.data;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class TrackMigrationManager__Factory implements Factory<TrackMigrationManager> {
  private MemberInjector<TrackMigrationManager> memberInjector = new TrackMigrationManager__MemberInjector();

  @Override public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override public TrackMigrationManager createInstance(Scope scope) {
    // Using the root scope here means the injected AnonTrackBatchMigration is resolved at root
    // level, where its own factory also places it.
    Scope targetScope = getTargetScope(scope);
    TrackMigrationManager instance = new TrackMigrationManager();
    memberInjector.inject(instance, targetScope);
    return instance;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return true;
  }

  @Override public boolean hasSingletonAnnotation() {
    return true;
  }
}
