/*
 * Creates MoreScreenViewModel objects for Toothpick by calling the no-argument constructor and
 * then letting MoreScreenViewModel__MemberInjector fill its fields. Every annotation flag returns
 * false, so Toothpick keeps no cached copy and each lookup gets a new object.
 */
package au.com.zenroto.android.feature.more.screen;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class MoreScreenViewModel__Factory implements Factory<MoreScreenViewModel> {
  private MemberInjector<MoreScreenViewModel> memberInjector = new MoreScreenViewModel__MemberInjector();

  @Override
  public MoreScreenViewModel createInstance(Scope scope) {
    // getTargetScope returns its argument, so the fields are resolved in whichever scope made the
    // request.
    scope = getTargetScope(scope);
    MoreScreenViewModel moreScreenViewModel = new MoreScreenViewModel();
    memberInjector.inject(moreScreenViewModel, scope);
    return moreScreenViewModel;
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

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
