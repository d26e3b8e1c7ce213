/*
 * Lets Toothpick build HeightRequirementsFlow with its no-arg constructor and no field injection.
 * All flags are false and the target is the caller's own scope, so the factory adds no scope or
 * caching. Each unbound request yields a new object.
 */
package au.com.zenroto.android.feature.ev.ui.flow;

import toothpick.Factory;
import toothpick.Scope;

public final class HeightRequirementsFlow__Factory implements Factory<HeightRequirementsFlow> {
  @Override public HeightRequirementsFlow createInstance(Scope scope) {
    return new HeightRequirementsFlow();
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
