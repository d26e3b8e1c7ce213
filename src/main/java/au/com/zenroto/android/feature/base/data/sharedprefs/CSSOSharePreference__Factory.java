/*
 * Creates CSSOSharePreference from the root scope's Context and marks it as a root-scoped
 * singleton.
 */
package au.com.zenroto.android.feature.base.data.sharedprefs;

import toothpick.Factory;
import toothpick.Scope;

public final class CSSOSharePreference__Factory implements Factory<CSSOSharePreference> {
  @Override public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  /**
   * Context is passed through the constructor, so the object is complete when it is returned and
   * needs no member injection.
   */
  @Override public CSSOSharePreference createInstance(Scope scope) {
    android.content.Context context = getTargetScope(scope).getInstance(android.content.Context.class);
    return new CSSOSharePreference(context);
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

  @Override public boolean hasScopeAnnotation() {
    return true;
  }

  @Override public boolean hasSingletonAnnotation() {
    return true;
  }
}
