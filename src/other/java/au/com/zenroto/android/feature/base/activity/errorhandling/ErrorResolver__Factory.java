/*
 * Creates ErrorResolver objects for Toothpick and fills their fields through
 * ErrorResolver__MemberInjector, using the scope of the request. All annotation flags return
 * false, so the resolver is unscoped and each getInstance call gets a new one.
 */
package au.com.zenroto.android.feature.base.activity.errorhandling;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class ErrorResolver__Factory implements Factory<ErrorResolver> {

  private MemberInjector<ErrorResolver> memberInjector = new ErrorResolver__MemberInjector();

  @Override public ErrorResolver createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ErrorResolver errorResolver =  new ErrorResolver();
    // Injection follows construction, so the fields are unset until this call returns.
    memberInjector.inject(errorResolver, targetScope);
    return errorResolver;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

}
