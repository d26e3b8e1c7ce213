/*
 * Supplies RequeryDBFileProvider to Toothpick by calling its no-argument constructor, then letting
 * the paired member injector set its fields from the requesting scope.
 */
package au.com.zenroto.android.feature.track.migrate;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class RequeryDBFileProvider__Factory implements Factory<RequeryDBFileProvider> {
  private MemberInjector<RequeryDBFileProvider> memberInjector = new RequeryDBFileProvider__MemberInjector();

  @Override
  @SuppressWarnings("unchecked")
  public RequeryDBFileProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    RequeryDBFileProvider requeryDBFileProvider = new RequeryDBFileProvider();

    memberInjector.inject(requeryDBFileProvider, targetScope);
    return requeryDBFileProvider;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returns the scope unchanged; with every annotation flag false, nothing marks the provider
    // for caching, so each request builds a new instance, including the request made by
    // RoomDBMigrationManager's injector.
    return scope;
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
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
