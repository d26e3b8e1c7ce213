/*
 * Creates MigrationActivity instances for Toothpick. createInstance builds the activity with its
 * no-argument constructor, then fills its fields through MigrationActivity__MemberInjector using
 * the scope from getTargetScope. All five annotation flags return false, so no scoping, singleton
 * or releasable handling is requested.
 */
package au.com.zenroto.android.feature.track;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public  final class MigrationActivity__Factory implements Factory<MigrationActivity> {
  private MemberInjector<MigrationActivity> memberInjector = new MigrationActivity__MemberInjector();

  public MigrationActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    MigrationActivity migrationActivity = new MigrationActivity();
    // Fields are injected only after construction, so the constructor cannot use them.
    memberInjector.inject(migrationActivity, targetScope);
    return migrationActivity;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  /**
   * Returns the scope it is given, so injection runs in whatever scope the caller supplied.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
