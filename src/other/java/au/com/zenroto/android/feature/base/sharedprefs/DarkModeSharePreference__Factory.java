/*
 * Creates DarkModeSharePreference from the root scope's Context. It declares the type a scoped
 * singleton, so one preference object is shared by every scope that resolves it.
 */
package au.com.zenroto.android.feature.base.sharedprefs;

import toothpick.Factory;
import toothpick.Scope;

public final class DarkModeSharePreference__Factory implements Factory<au.com.zenroto.android.feature.base.sharedprefs.DarkModeSharePreference> {
  @Override
  public au.com.zenroto.android.feature.base.sharedprefs.DarkModeSharePreference createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
      // Resolved from targetScope, which is the root scope, so bindings made only in a child scope
      // do not reach this constructor argument.
      android.content.Context p0 = targetScope.getInstance(android.content.Context.class);
      au.com.zenroto.android.feature.base.sharedprefs.DarkModeSharePreference target = new au.com.zenroto.android.feature.base.sharedprefs.DarkModeSharePreference(p0);
      return target;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // getRootScope ties the instance to the top of the tree, so it outlives the child scope whose
    // request first created it.
    Scope rootScope = scope.getRootScope();
    return rootScope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    // True alongside hasScopeAnnotation, so the library can reuse the stored instance rather than
    // build a new one per lookup.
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
