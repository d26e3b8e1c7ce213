/*
 * Toothpick factory for InLineEddDatabaseProvider: createInstance builds it with the no-argument
 * constructor, then runs InLineEddDatabaseProvider__MemberInjector in the same scope, so the
 * context field is filled before the instance is returned.
 */
package au.com.zenroto.android.feature.track.data.database;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/** Factory class for {@link InLineEddDatabaseProvider} */
public final class InLineEddDatabaseProvider__Factory implements Factory<InLineEddDatabaseProvider> {
  private MemberInjector<InLineEddDatabaseProvider> memberInjector = new au.com.zenroto.android.feature.track.data.database.InLineEddDatabaseProvider__MemberInjector();

  @Override
  public InLineEddDatabaseProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    InLineEddDatabaseProvider instance = new InLineEddDatabaseProvider();
    memberInjector.inject(instance, targetScope);
    return instance;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All five annotation flags are false and getTargetScope returns the caller's scope unchanged,
   * so nothing asks Toothpick to cache this instance or to move it to another scope.
   */
  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
