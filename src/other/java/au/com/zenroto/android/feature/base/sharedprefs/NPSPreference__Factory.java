/*
 * Builds NPSPreference from the Context bound at the root scope. It is reported as a scoped
 * singleton, so Toothpick can keep the one instance and return it to every requester.
 */
package au.com.zenroto.android.feature.base.sharedprefs;

import toothpick.Factory;
import toothpick.Scope;

public final class NPSPreference__Factory implements Factory<au.com.zenroto.android.feature.base.sharedprefs.NPSPreference> {
  @Override
  public au.com.zenroto.android.feature.base.sharedprefs.NPSPreference createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
      // The Context is taken from the root scope, not from whichever scope issued the request.
      android.content.Context p0 = targetScope.getInstance(android.content.Context.class);
      au.com.zenroto.android.feature.base.sharedprefs.NPSPreference target = new au.com.zenroto.android.feature.base.sharedprefs.NPSPreference(p0);
      return target;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Choosing the root scope means the kept instance is visible to all descendant scopes.
    Scope rootScope = scope.getRootScope();
    return rootScope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    // The singleton and scope flags are both true, so createInstance does not have to run on every
    // request.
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
