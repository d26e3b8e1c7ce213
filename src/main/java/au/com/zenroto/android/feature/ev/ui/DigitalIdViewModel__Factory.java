/*
 * Lets a Toothpick scope build a DigitalIdViewModel. createInstance runs the no-argument
 * constructor and then hands the new object to DigitalIdViewModel__MemberInjector, which fills its
 * fields from the same scope because getTargetScope returns it unchanged. Every has…Annotation
 * method returns false, so no scope, singleton or releasable rule is declared, and each call
 * yields a new instance.
 */
package au.com.zenroto.android.feature.ev.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class DigitalIdViewModel__Factory implements Factory<DigitalIdViewModel> {
  private MemberInjector<DigitalIdViewModel> memberInjector = new DigitalIdViewModel__MemberInjector();

  @Override
  public DigitalIdViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    DigitalIdViewModel digitalIdViewModel = new DigitalIdViewModel();
    memberInjector.inject(digitalIdViewModel, targetScope);
    return digitalIdViewModel;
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
