/*
 * Supplies the one Auth0ULPJobWaiter of the root scope. It takes no dependencies, and the scope
 * and singleton flags make Toothpick create it once and reuse it for every scope in the tree.
 */
package au.com.zenroto.android.feature.auth0.data;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class Auth0ULPJobWaiter__Factory implements Factory<au.com.zenroto.android.feature.auth0.data.Auth0ULPJobWaiter> {

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override
  public au.com.zenroto.android.feature.auth0.data.Auth0ULPJobWaiter createInstance(
      Scope scope) {
    // No lookup is needed because the class has a no-argument constructor and nothing is injected
    // into it afterwards.
    return new au.com.zenroto.android.feature.auth0.data.Auth0ULPJobWaiter();
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
