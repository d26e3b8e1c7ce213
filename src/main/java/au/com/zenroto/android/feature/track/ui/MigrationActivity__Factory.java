/*
 * Builds MigrationActivity instances for Toothpick. createInstance calls the no-argument
 * constructor, then has MigrationActivity__MemberInjector fill the new object's fields from the
 * resolved scope before returning it.
 */
package au.com.zenroto.android.feature.track.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class MigrationActivity__Factory implements Factory<MigrationActivity> {
  private MemberInjector<MigrationActivity> memberInjector = new MigrationActivity__MemberInjector();

  @Override public MigrationActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    MigrationActivity migrationActivity = new MigrationActivity();
    memberInjector.inject(migrationActivity, targetScope);
    return migrationActivity;
  }

  /**
   * Returns the incoming scope, so dependencies come from whichever scope asked for the instance.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All five annotation flags report false, so this factory declares no scoping, releasable or
   * singleton behaviour for what it returns.
   */
  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }
}
