/*
 * Toothpick factory that constructs a UIErrorHandler and injects its analytics manager and
 * UIErrorHandlerProvider from the requesting scope through UIErrorHandler__MemberInjector. The
 * false annotation flags declare no scope or singleton binding.
 */
package au.com.zenroto.android.feature.base.ui.activity.errorhandling;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class UIErrorHandler__Factory implements Factory<UIErrorHandler> {
  private toothpick.MemberInjector<UIErrorHandler> memberInjector = new au.com.zenroto.android.feature.base.ui.activity.errorhandling.UIErrorHandler__MemberInjector();

  @Override public UIErrorHandler createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    UIErrorHandler uIErrorHandler = new UIErrorHandler();
    // Injection follows construction, so both fields are still empty while the constructor runs.
    memberInjector.inject(uIErrorHandler, targetScope);
    return uIErrorHandler;
  }

  /**
   * The scope is returned unchanged, so lookups stay with the caller's bindings.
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
