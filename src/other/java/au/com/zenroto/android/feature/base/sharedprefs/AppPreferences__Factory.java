/*
 * Creates a new AppPreferences from the Android Context found in the scope it is called with.
 * Every scope and singleton flag is false, so Toothpick asks this factory again for each request
 * instead of keeping one instance.
 */
package au.com.zenroto.android.feature.base.sharedprefs;

import toothpick.Factory;
import toothpick.Scope;

public final class AppPreferences__Factory implements Factory<au.com.zenroto.android.feature.base.sharedprefs.AppPreferences> {
  @Override
  public au.com.zenroto.android.feature.base.sharedprefs.AppPreferences createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
      android.content.Context p0 = targetScope.getInstance(android.content.Context.class);
      au.com.zenroto.android.feature.base.sharedprefs.AppPreferences target = new au.com.zenroto.android.feature.base.sharedprefs.AppPreferences(p0);
      return target;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // The scope is returned unchanged, so the Context comes from the scope making the request
    // rather than from the root.
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // This factory and its flags differ from most sibling factories here, which pin their types to
    // the root scope.
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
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
    return false;
  }
}
