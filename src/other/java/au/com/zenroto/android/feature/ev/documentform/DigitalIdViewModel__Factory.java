/*
 * Toothpick factory for DigitalIdViewModel. It builds the view model with its no-argument
 * constructor, then fills its fields through the member injector, using the scope it was given.
 */
package au.com.zenroto.android.feature.ev.documentform;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DigitalIdViewModel__Factory implements Factory<DigitalIdViewModel> {
  private MemberInjector<DigitalIdViewModel> memberInjector = new au.com.zenroto.android.feature.ev.documentform.DigitalIdViewModel__MemberInjector();

  @Override
  public DigitalIdViewModel createInstance(Scope scope) {
    // getTargetScope returns its argument unchanged, so injection uses whatever scope the caller
    // supplies.
    scope = getTargetScope(scope);
    DigitalIdViewModel target = new DigitalIdViewModel();
    memberInjector.inject(target, scope);
    return target;
  }

  /**
   * All five flags report false: no scope, singleton or releasable marking is declared, and each
   * createInstance call returns a new view model.
   */
  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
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
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
