/*
 * Creates UIErrorHandler objects for Toothpick by constructing each one and then injecting its
 * fields through UIErrorHandler__MemberInjector, from the scope of the request. All annotation
 * flags are false, so every lookup gets a fresh handler and none is kept.
 */
package au.com.zenroto.android.feature.base.activity.errorhandling;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class UIErrorHandler__Factory implements Factory<UIErrorHandler> {

  private MemberInjector<UIErrorHandler> memberInjector = new UIErrorHandler__MemberInjector();

  @Override public UIErrorHandler createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    UIErrorHandler uIErrorHandler =  new UIErrorHandler();
    // Fields are unset until this call returns.
    memberInjector.inject(uIErrorHandler, targetScope);
    return uIErrorHandler;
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
