/*
 * Gives Toothpick a fresh RedirectManager on each request. It is built with no arguments and then
 * injected with PostAPI and Context from the caller's own scope, since getTargetScope returns that
 * scope unchanged and no singleton or scope flag is set.
 */
package au.com.zenroto.android.feature.redirect.data;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class RedirectManager__Factory implements Factory<RedirectManager> {
  private MemberInjector<RedirectManager> memberInjector = new RedirectManager__MemberInjector();

  @Override
  public RedirectManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Nothing caches this instance, unlike the push managers, so state kept on one RedirectManager
    // is not seen by another.
    RedirectManager redirectManager = new RedirectManager();
    memberInjector.inject(redirectManager, targetScope);
    return redirectManager;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
