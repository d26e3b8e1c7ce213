/*
 * Provides TrackMigrationManager as a singleton held in the root scope: getTargetScope returns the
 * root, and the scope and singleton flags are true. createInstance calls the no-argument
 * constructor, then runs the paired member injector against the root scope.
 */
package au.com.zenroto.android.feature.track.migrate;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class TrackMigrationManager__Factory implements Factory<TrackMigrationManager> {
  private MemberInjector<TrackMigrationManager> memberInjector = new TrackMigrationManager__MemberInjector();

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override
  @SuppressWarnings("unchecked")
  public TrackMigrationManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    TrackMigrationManager trackMigrationManager = new TrackMigrationManager();

    // Injection ends by calling init, so the manager is initialised before it is returned.
    memberInjector.inject(trackMigrationManager, targetScope);
    return trackMigrationManager;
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
    return true;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
  }
}
