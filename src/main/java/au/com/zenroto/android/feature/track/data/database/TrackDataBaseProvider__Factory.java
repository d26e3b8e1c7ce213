/*
 * Toothpick factory for TrackDataBaseProvider: createInstance uses the no-argument constructor and
 * runs its member injector in the caller's scope, which getTargetScope returns unchanged, so
 * context is set before the instance is returned.
 */
package au.com.zenroto.android.feature.track.data.database;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/** Factory class for {@link TrackDataBaseProvider} */
public final class TrackDataBaseProvider__Factory implements Factory<TrackDataBaseProvider> {
  private MemberInjector<TrackDataBaseProvider> memberInjector = new au.com.zenroto.android.feature.track.data.database.TrackDataBaseProvider__MemberInjector();

  @Override
  public TrackDataBaseProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    TrackDataBaseProvider instance = new TrackDataBaseProvider();
    memberInjector.inject(instance, targetScope);
    return instance;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * None of the five flags is set, so this factory marks nothing for caching.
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
