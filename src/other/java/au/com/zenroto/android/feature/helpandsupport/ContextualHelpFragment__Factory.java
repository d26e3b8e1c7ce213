/*
 * Creates ContextualHelpFragment for Toothpick. createInstance resolves the target scope, calls
 * the no-argument constructor, then runs ContextualHelpFragment__MemberInjector to fill the
 * injected fields from that scope before returning. Every annotation check returns false.
 */
package au.com.zenroto.android.feature.helpandsupport;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ContextualHelpFragment__Factory implements Factory<ContextualHelpFragment> {
  /**
   * One injector is created with the factory and reused for every fragment that it builds.
   */
  private MemberInjector<ContextualHelpFragment> memberInjector = new ContextualHelpFragment__MemberInjector();

  @Override
  public ContextualHelpFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ContextualHelpFragment contextualHelpFragment = new ContextualHelpFragment();
    // Injection happens after construction, so the fragment's constructor cannot use the injected
    // fields.
    memberInjector.inject(contextualHelpFragment, targetScope);
    return contextualHelpFragment;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Using the caller's scope means the dependencies are looked up wherever the request started.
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
