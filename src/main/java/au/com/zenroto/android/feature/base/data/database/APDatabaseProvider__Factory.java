/*
 * Builds the database provider for Toothpick. createInstance resolves the root scope, creates the
 * provider with its no-argument constructor, and fills its fields through the paired member
 * injector. The flag methods mark the class as scoped and singleton.
 */
package au.com.zenroto.android.feature.base.data.database;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class APDatabaseProvider__Factory implements Factory<APDatabaseProvider> {
  private MemberInjector<APDatabaseProvider> memberInjector =
      new au.com.zenroto.android.feature.base.data.database.APDatabaseProvider__MemberInjector();

  /**
   * Any scope passed in is replaced by its root scope, so the provider and its dependencies come
   * from the application-wide scope.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override public APDatabaseProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    au.com.zenroto.android.feature.base.data.database.APDatabaseProvider target = new au.com.zenroto.android.feature.base.data.database.APDatabaseProvider();
    // Fields are filled only after construction, so the constructor must not use the context
    // field.
    memberInjector.inject(target, targetScope);
    return target;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  /**
   * With both scope and singleton flags true, Toothpick keeps one instance in the root scope and
   * reuses it.
   */
  @Override public boolean hasScopeAnnotation() {
    return true;
  }

  @Override public boolean hasSingletonAnnotation() {
    return true;
  }
}
