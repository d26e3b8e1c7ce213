/*
 * Creates AppPreferences from a Context taken from the scope it is asked in. All flags are false,
 * so Toothpick makes a new instance on every request.
 */
package au.com.zenroto.android.feature.base.data.sharedprefs;

import toothpick.Factory;
import toothpick.Scope;

public final class AppPreferences__Factory implements Factory<AppPreferences> {
  /**
   * Unlike most factories here, it keeps the requesting scope instead of moving to the root, so
   * the Context binding of a child scope is used.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public AppPreferences createInstance(Scope scope) {
    android.content.Context context = getTargetScope(scope).getInstance(android.content.Context.class);
    return new AppPreferences(context);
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
   * Not scoped and not a singleton, so no instance is kept between requests.
   */
  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }
}
