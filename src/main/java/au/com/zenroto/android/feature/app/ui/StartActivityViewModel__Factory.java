/*
 * Builds StartActivityViewModel instances: a no-argument constructor, then its eleven fields are
 * filled by the paired member injector from the scope passed in, since getTargetScope returns that
 * scope unchanged. All five annotation flags return false, so the container neither caches the
 * view model nor ties it to a scope; each request creates a new one with fresh lookups.
 */
package au.com.zenroto.android.feature.app.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class StartActivityViewModel__Factory implements Factory<au.com.zenroto.android.feature.app.ui.StartActivityViewModel> {
  private MemberInjector<au.com.zenroto.android.feature.app.ui.StartActivityViewModel> memberInjector = new au.com.zenroto.android.feature.app.ui.StartActivityViewModel__MemberInjector();

  public au.com.zenroto.android.feature.app.ui.StartActivityViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    au.com.zenroto.android.feature.app.ui.StartActivityViewModel instance = new au.com.zenroto.android.feature.app.ui.StartActivityViewModel();
    memberInjector.inject(instance, targetScope);
    return instance;
  }

  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  public boolean hasSingletonAnnotation() {
    return false;
  }

  public boolean hasScopeAnnotation() {
    return false;
  }

  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  public boolean hasReleasableAnnotation() {
    return false;
  }

  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

}
