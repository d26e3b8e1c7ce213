/*
 * Creates a MobileVerifiedViewModel in two steps. The no-argument constructor runs first, then the
 * shared member injector assigns the injected fields from the same scope. Because those fields are
 * set only after construction, the constructor cannot use them. All annotation flags are false, so
 * each request yields a fresh view model.
 */
package au.com.zenroto.android.feature.solriria.mobileverified.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class MobileVerifiedViewModel__Factory implements Factory<au.com.zenroto.android.feature.solriria.mobileverified.ui.MobileVerifiedViewModel> {
  /**
   * One injector is created with the factory and reused for every view model it builds. It has no
   * fields of its own, so sharing it carries no state between builds.
   */
  private MemberInjector<au.com.zenroto.android.feature.solriria.mobileverified.ui.MobileVerifiedViewModel> memberInjector =
      new au.com.zenroto.android.feature.solriria.mobileverified.ui.MobileVerifiedViewModel__MemberInjector();

  @Override public au.com.zenroto.android.feature.solriria.mobileverified.ui.MobileVerifiedViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    au.com.zenroto.android.feature.solriria.mobileverified.ui.MobileVerifiedViewModel mobileVerifiedViewModel = new au.com.zenroto.android.feature.solriria.mobileverified.ui.MobileVerifiedViewModel();
    memberInjector.inject(mobileVerifiedViewModel, targetScope);
    return mobileVerifiedViewModel;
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
