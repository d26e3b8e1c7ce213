/*
 * Creates SecuredCachedResponseSharePreference from the Context in the root scope and declares it
 * a root-scoped singleton. CachedResponseSharePreference's injector requests this type, so that
 * wrapper can receive the instance built here.
 */
package au.com.zenroto.android.feature.base.sharedprefs;

import toothpick.Factory;
import toothpick.Scope;

public final class SecuredCachedResponseSharePreference__Factory implements Factory<au.com.zenroto.android.feature.base.sharedprefs.SecuredCachedResponseSharePreference> {
  @Override
  public au.com.zenroto.android.feature.base.sharedprefs.SecuredCachedResponseSharePreference createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
      // The Context is resolved in the root scope, so a child scope's own Context binding is not
      // used.
      android.content.Context p0 = targetScope.getInstance(android.content.Context.class);
      au.com.zenroto.android.feature.base.sharedprefs.SecuredCachedResponseSharePreference target = new au.com.zenroto.android.feature.base.sharedprefs.SecuredCachedResponseSharePreference(p0);
      return target;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Root scope is where CachedResponseSharePreference is also built, so its injector looks up
    // this type in the same scope.
    Scope rootScope = scope.getRootScope();
    return rootScope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    // The scope and singleton flags let the library keep this object and hand the same one to each
    // later requester.
    return true;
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
  public boolean hasReleasableAnnotation() {
    // Not releasable, so these flags give no sign that the library may drop the kept instance.
    return false;
  }
}
