/*
 * Creates NPSPreference from the root scope's Context. The flags mark it as a root-scoped
 * singleton.
 */
package au.com.zenroto.android.feature.base.data.sharedprefs;

import toothpick.Factory;
import toothpick.Scope;

public final class NPSPreference__Factory implements Factory<NPSPreference> {
  @Override public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  /**
   * The context is resolved in the root scope and passed to the constructor; no member injection
   * follows.
   */
  @Override public NPSPreference createInstance(Scope scope) {
    android.content.Context context = getTargetScope(scope).getInstance(android.content.Context.class);
    return new NPSPreference(context);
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
