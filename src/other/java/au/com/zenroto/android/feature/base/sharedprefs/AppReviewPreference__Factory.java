/*
 * Creates AppReviewPreference from the Context bound in the root scope. It reports the type as a
 * scoped singleton, so the library can keep the one instance it builds there and reuse it across
 * the scope tree.
 */
package au.com.zenroto.android.feature.base.sharedprefs;

import toothpick.Factory;
import toothpick.Scope;

public final class AppReviewPreference__Factory implements Factory<au.com.zenroto.android.feature.base.sharedprefs.AppReviewPreference> {
  @Override
  public au.com.zenroto.android.feature.base.sharedprefs.AppReviewPreference createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
      // The Context is read from targetScope, which is the root, so a Context bound only in a
      // child scope is not the one used.
      android.content.Context p0 = targetScope.getInstance(android.content.Context.class);
      au.com.zenroto.android.feature.base.sharedprefs.AppReviewPreference target = new au.com.zenroto.android.feature.base.sharedprefs.AppReviewPreference(p0);
      return target;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // getRootScope climbs to the top of the scope tree, so the instance outlives any child scope
    // that first asked for it.
    Scope rootScope = scope.getRootScope();
    return rootScope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    // Together with hasScopeAnnotation, this lets the library cache the result in the target scope
    // rather than call createInstance each time.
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
    return false;
  }
}
