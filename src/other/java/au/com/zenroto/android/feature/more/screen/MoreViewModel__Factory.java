/*
 * Creates a MoreViewModel in two steps. It calls the no-argument constructor, then runs
 * MoreViewModel__MemberInjector on the new object, which fills uiContainer from the scope. No
 * annotation flag is set, so the view model is not tied to a scope by this factory.
 */
package au.com.zenroto.android.feature.more.screen;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class MoreViewModel__Factory implements Factory<au.com.zenroto.android.feature.more.screen.MoreViewModel> {
  /**
   * One injector is made per factory instance and reused for every createInstance call.
   */
  private MemberInjector<au.com.zenroto.android.feature.more.screen.MoreViewModel> memberInjector = new au.com.zenroto.android.feature.more.screen.MoreViewModel__MemberInjector();

  @Override public au.com.zenroto.android.feature.more.screen.MoreViewModel createInstance(Scope scope) {
    Scope toothpick_scope = getTargetScope(scope);
    au.com.zenroto.android.feature.more.screen.MoreViewModel moreViewModel = new au.com.zenroto.android.feature.more.screen.MoreViewModel();
    // Field injection runs before the object is returned, so callers never see a view model whose
    // uiContainer is still unset.
    memberInjector.inject(moreViewModel, toothpick_scope);
    return moreViewModel;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
