/*
 * Toothpick factory that creates an ErrorResolver and injects its fields from the requesting scope
 * through ErrorResolver__MemberInjector. The false annotation flags declare no scope or singleton
 * binding.
 */
package au.com.zenroto.android.feature.base.ui.activity.errorhandling;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class ErrorResolver__Factory implements Factory<ErrorResolver> {
  private toothpick.MemberInjector<ErrorResolver> memberInjector = new au.com.zenroto.android.feature.base.ui.activity.errorhandling.ErrorResolver__MemberInjector();

  @Override public ErrorResolver createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ErrorResolver errorResolver = new ErrorResolver();
    // The resolver's fields are empty until this call, so its constructor must not touch them.
    memberInjector.inject(errorResolver, targetScope);
    return errorResolver;
  }

  /**
   * No scope climbing takes place: resolution uses the scope that was passed in.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }
}
