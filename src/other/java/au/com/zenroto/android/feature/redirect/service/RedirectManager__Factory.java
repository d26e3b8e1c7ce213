/*
 * Builds RedirectManager objects for a Toothpick scope. createInstance calls the no-argument
 * constructor, then hands the new object to RedirectManager__MemberInjector, which fills its
 * fields from the scope.
 */
package au.com.zenroto.android.feature.redirect.service;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("all")
public final class RedirectManager__Factory implements Factory<au.com.zenroto.android.feature.redirect.service.RedirectManager> {
  /**
   * One injector is created with the factory and reused by every createInstance call. The injector
   * keeps no per-call state.
   */
  private MemberInjector<au.com.zenroto.android.feature.redirect.service.RedirectManager> memberInjector = new au.com.zenroto.android.feature.redirect.service.RedirectManager__MemberInjector();

  @Override
  public au.com.zenroto.android.feature.redirect.service.RedirectManager createInstance(Scope scope) {
    // Injection uses whatever getTargetScope returns, which here is the caller's scope unchanged.
    Scope targetScope = getTargetScope(scope);
    au.com.zenroto.android.feature.redirect.service.RedirectManager redirectManager = new au.com.zenroto.android.feature.redirect.service.RedirectManager();
    memberInjector.inject(redirectManager, targetScope);
    return redirectManager;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All five flags report false, telling Toothpick the class carries no scope, singleton or
   * releasable marking.
   */
  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
