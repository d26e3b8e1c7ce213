/*
 * Builds an APWidget with the no-arg constructor and fills its widgetRepository through
 * APWidget__MemberInjector. No flag is set and getTargetScope returns the given scope, so each
 * call yields a new widget resolved from the caller's scope.
 */
package au.com.zenroto.android.widget;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class APWidget__Factory implements Factory<APWidget> {
    private MemberInjector<APWidget> memberInjector = new au.com.zenroto.android.widget.APWidget__MemberInjector();

  @Override
  public APWidget createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    APWidget aPWidget = new APWidget();
    memberInjector.inject(aPWidget, targetScope);
    return aPWidget;
  }

  @Override
  public boolean hasScopeAnnotation() {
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
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
