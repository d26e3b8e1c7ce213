/*
 * Builds a MoreViewModel for Toothpick by calling its no-argument constructor, then letting
 * MoreViewModel__MemberInjector set its UI container from the requesting scope.
 */
package au.com.zenroto.android.feature.more.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class MoreViewModel__Factory implements Factory<au.com.zenroto.android.feature.more.ui.MoreViewModel> {
  private MemberInjector<au.com.zenroto.android.feature.more.ui.MoreViewModel> memberInjector = new au.com.zenroto.android.feature.more.ui.MoreViewModel__MemberInjector();

  public au.com.zenroto.android.feature.more.ui.MoreViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Fields are filled only after construction, so the constructor itself cannot use the UI
    // container.
    au.com.zenroto.android.feature.more.ui.MoreViewModel moreViewModel = new au.com.zenroto.android.feature.more.ui.MoreViewModel();
    memberInjector.inject(moreViewModel, targetScope);
    return moreViewModel;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    // No singleton or scope flag is set, so every request yields a separate view model.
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
