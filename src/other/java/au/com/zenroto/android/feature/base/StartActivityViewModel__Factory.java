/*
 * Builds a new StartActivityViewModel on every request. createInstance keeps the scope it
 * receives, runs the no-arg constructor, and then hands the object to
 * StartActivityViewModel__MemberInjector to fill its fields from that same scope. All flag methods
 * answer false, so Toothpick neither caches nor releases the result.
 */
package au.com.zenroto.android.feature.base;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public  final class StartActivityViewModel__Factory implements Factory<au.com.zenroto.android.feature.base.StartActivityViewModel> {
  private MemberInjector<au.com.zenroto.android.feature.base.StartActivityViewModel> memberInjector = new au.com.zenroto.android.feature.base.StartActivityViewModel__MemberInjector();

  @Override
  public au.com.zenroto.android.feature.base.StartActivityViewModel createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // The constructor runs before injection, so it cannot use any injected field.
    au.com.zenroto.android.feature.base.StartActivityViewModel instance = new au.com.zenroto.android.feature.base.StartActivityViewModel();
    memberInjector.inject(instance, scope);
    return instance;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
