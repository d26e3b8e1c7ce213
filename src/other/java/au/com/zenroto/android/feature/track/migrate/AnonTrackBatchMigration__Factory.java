/*
 * Creates AnonTrackBatchMigration through its no-argument constructor, then fills its fields with
 * the paired member injector. The target scope is the root scope, and the scope and singleton
 * flags are true, so Toothpick keeps one instance bound to the root scope.
 */
package au.com.zenroto.android.feature.track.migrate;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class AnonTrackBatchMigration__Factory implements Factory<AnonTrackBatchMigration> {
  private MemberInjector<AnonTrackBatchMigration> memberInjector = new AnonTrackBatchMigration__MemberInjector();

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override
  @SuppressWarnings("unchecked")
  public AnonTrackBatchMigration createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AnonTrackBatchMigration anonTrackBatchMigration = new AnonTrackBatchMigration();

    // Fields are injected from the root scope, not the scope that made the request, so their types
    // must be bound at the root.
    memberInjector.inject(anonTrackBatchMigration, targetScope);
    return anonTrackBatchMigration;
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
