/*
 * Toothpick factory for APDatabaseProvider that creates the instance with the no-argument
 * constructor, then sets its context field through APDatabaseProvider__MemberInjector. The scope
 * and singleton flags are true and getTargetScope returns the root scope. The scope is therefore
 * switched to the root before construction, and the context comes from the root's bindings.
 */
package au.com.zenroto.android.feature.base.database;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class APDatabaseProvider__Factory
    implements Factory<APDatabaseProvider>
{
  private MemberInjector<APDatabaseProvider> memberInjector = new APDatabaseProvider__MemberInjector();

  @Override
  public APDatabaseProvider createInstance(Scope scope) {
    scope = getTargetScope(scope);
    APDatabaseProvider target = new APDatabaseProvider();
    memberInjector.inject(target, scope);
    return target;
  }
  @Override public boolean hasScopeAnnotation() { return true; }
  @Override public boolean hasSingletonAnnotation() { return true; }
  @Override public boolean hasProvidesSingletonAnnotation() { return false; }
  @Override public boolean hasProvidesReleasableAnnotation() { return false; }
  @Override public boolean hasReleasableAnnotation() { return false; }
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }
}
