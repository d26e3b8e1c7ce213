/*
 * Creates AppReviewPreference from the root scope's Context. The scope and singleton flags make
 * Toothpick keep one shared instance.
 */
package au.com.zenroto.android.feature.base.data.sharedprefs;

import toothpick.Factory;
import toothpick.Scope;

public final class AppReviewPreference__Factory implements Factory<AppReviewPreference> {
  @Override public Scope getTargetScope(Scope scope) {
    // Resolving in the root scope means a child scope's own Context binding is ignored.
    return scope.getRootScope();
  }

  @Override public AppReviewPreference createInstance(Scope scope) {
    android.content.Context context = getTargetScope(scope).getInstance(android.content.Context.class);
    return new AppReviewPreference(context);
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
   * Together with hasSingletonAnnotation, this makes later requests reuse the first instance.
   */
  @Override public boolean hasScopeAnnotation() {
    return true;
  }

  @Override public boolean hasSingletonAnnotation() {
    return true;
  }
}
