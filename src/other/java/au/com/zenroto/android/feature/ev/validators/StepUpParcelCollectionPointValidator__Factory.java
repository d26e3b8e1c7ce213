/*
 * Creates StepUpParcelCollectionPointValidator objects for a Toothpick scope with the no-argument
 * constructor and no member injection. Every annotation check returns false, so the factory
 * declares no scoping, singleton or releasable behaviour.
 */
package au.com.zenroto.android.feature.ev.validators;

import toothpick.Factory;
import toothpick.Scope;

public final class StepUpParcelCollectionPointValidator__Factory implements Factory<StepUpParcelCollectionPointValidator> {
  @Override
  public StepUpParcelCollectionPointValidator createInstance(Scope scope) {
    // The scope parameter goes unused because the validator has no constructor parameters or
    // injected fields to resolve.
    StepUpParcelCollectionPointValidator stepUpParcelCollectionPointValidator = new StepUpParcelCollectionPointValidator();
    return stepUpParcelCollectionPointValidator;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returning the caller's scope unchanged creates the instance in whichever scope requested it.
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
