/*
 * Creates AnonTrackBatchMigration objects for Toothpick. It always resolves against the root
 * scope, calls the no-argument constructor, and then passes the new object to
 * AnonTrackBatchMigration__MemberInjector to fill its fields. The flags report scope and singleton
 * annotations, which lets the container keep one instance in the root scope.
 */
package au.com.zenroto.android.feature.track.migrate.data;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AnonTrackBatchMigration__Factory implements Factory<AnonTrackBatchMigration> {
  private MemberInjector<AnonTrackBatchMigration> memberInjector = new AnonTrackBatchMigration__MemberInjector();

  @Override public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override public AnonTrackBatchMigration createInstance(Scope scope) {
    // Fields are injected from the root scope rather than the caller's scope, so a request made
    // from a child scope still gets root-level dependencies.
    Scope targetScope = getTargetScope(scope);
    AnonTrackBatchMigration instance = new AnonTrackBatchMigration();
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
