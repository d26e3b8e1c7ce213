/*
 * Lets Toothpick create StepUpParcelCollectionPointValidator with its no-arg constructor and no
 * field injection. The factory reports no scope, singleton or releasable marking and targets the
 * requesting scope. Unless a binding says otherwise, each request gets a new validator.
 */
package au.com.zenroto.android.feature.ev.ui.validators;

import toothpick.Factory;
import toothpick.Scope;

public final class StepUpParcelCollectionPointValidator__Factory implements Factory<StepUpParcelCollectionPointValidator> {
  @Override public StepUpParcelCollectionPointValidator createInstance(Scope scope) {
    return new StepUpParcelCollectionPointValidator();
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
