/*
 * Builds DispatchActivityViewModel instances for a toothpick Scope. createInstance calls the
 * no-argument constructor, then hands the object to DispatchActivityViewModel__MemberInjector,
 * which fills its dependency fields from the scope that getTargetScope returns unchanged. Every
 * annotation query answers false, so the scope treats the view model as neither singleton,
 * releasable nor scoped.
 */
package au.com.zenroto.android.feature.postlogin;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DispatchActivityViewModel__Factory implements Factory<au.com.zenroto.android.feature.postlogin.DispatchActivityViewModel> {

  private MemberInjector<au.com.zenroto.android.feature.postlogin.DispatchActivityViewModel> memberInjector;

  public DispatchActivityViewModel__Factory() {
    memberInjector = new au.com.zenroto.android.feature.postlogin.DispatchActivityViewModel__MemberInjector();
  }

  @Override
  public au.com.zenroto.android.feature.postlogin.DispatchActivityViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    au.com.zenroto.android.feature.postlogin.DispatchActivityViewModel target = new au.com.zenroto.android.feature.postlogin.DispatchActivityViewModel();
    // Injection runs only after construction, so the constructor must not rely on any injected
    // field.
    memberInjector.inject(target, targetScope);
    return target;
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

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

}
