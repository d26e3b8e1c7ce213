/*
 * Toothpick factory for GenericErrorConsumer, whose only dependency is an ErrorResolver supplied
 * by GenericErrorConsumer__MemberInjector. Requesting one from a scope can resolve the whole
 * chain: consumer, resolver, auth handler and logout provider.
 */
package au.com.zenroto.android.feature.base.ui.activity.errorhandling;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class GenericErrorConsumer__Factory implements Factory<GenericErrorConsumer> {
  private toothpick.MemberInjector<GenericErrorConsumer> memberInjector = new au.com.zenroto.android.feature.base.ui.activity.errorhandling.GenericErrorConsumer__MemberInjector();

  @Override public GenericErrorConsumer createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The type argument is fixed to RuntimeException, while the factory exposes the raw type. The
    // class-level unchecked suppression covers this.
    GenericErrorConsumer genericErrorConsumer = new GenericErrorConsumer<RuntimeException>();
    memberInjector.inject(genericErrorConsumer, targetScope);
    return genericErrorConsumer;
  }

  /**
   * Resolution stays in the scope that was passed in.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }
}
