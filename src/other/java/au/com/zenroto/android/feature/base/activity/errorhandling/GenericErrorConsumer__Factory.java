/*
 * Creates GenericErrorConsumer objects for Toothpick and injects their ErrorResolver field through
 * GenericErrorConsumer__MemberInjector, using the requesting scope. All annotation flags are
 * false, so each request yields a new consumer.
 */
package au.com.zenroto.android.feature.base.activity.errorhandling;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class GenericErrorConsumer__Factory implements Factory<GenericErrorConsumer> {

  private MemberInjector<GenericErrorConsumer> memberInjector = new GenericErrorConsumer__MemberInjector();

  @Override public GenericErrorConsumer createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The type argument is fixed at RuntimeException, but the method returns the raw type. Any
    // caller that asks the scope for GenericErrorConsumer gets one built for RuntimeException, and
    // erasure means this is not checked at runtime.
    GenericErrorConsumer<java.lang.RuntimeException> genericErrorConsumer =  new GenericErrorConsumer<java.lang.RuntimeException>();
    memberInjector.inject(genericErrorConsumer, targetScope);
    return genericErrorConsumer;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

}
