/*
 * Toothpick factory for ContextualHelpFragment: it constructs the fragment and injects it in the
 * same scope it was asked from. Every annotation flag is false, so the fragment has no scope
 * binding and each createInstance call returns a new instance.
 */
package au.com.zenroto.android.feature.helpandsupport.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ContextualHelpFragment__Factory implements Factory<ContextualHelpFragment> {
  private MemberInjector<ContextualHelpFragment> memberInjector = new ContextualHelpFragment__MemberInjector();

  @Override
  public ContextualHelpFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ContextualHelpFragment instance = new ContextualHelpFragment();
    memberInjector.inject(instance, targetScope);
    return instance;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returns the caller's scope unchanged, so the fragment's dependencies come from the scope
    // that requested it.
    return scope;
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
}
