/*
 * Toothpick factory that constructs APWidget with no arguments and runs the member injector on it
 * in the calling scope, since getTargetScope returns its argument. With every annotation flag
 * false, each createInstance call yields a new, unscoped widget.
 */
package au.com.zenroto.android.feature.widget.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class APWidget__Factory implements Factory<APWidget> {
  private MemberInjector<APWidget> memberInjector = new APWidget__MemberInjector();

  @Override
  @SuppressWarnings("unchecked")
  public APWidget createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    APWidget aPWidget = new APWidget();
    // Injecting before returning makes sure the widgetRepository field is set for the caller.
    memberInjector.inject(aPWidget, targetScope);
    return aPWidget;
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

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
