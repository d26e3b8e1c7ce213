/*
 * Supplies a new DigitalIdFlow on each call, with no field injection. getTargetScope returns the
 * caller's scope and every flag is false, so this factory attaches no scope or caching of its own.
 */
package au.com.zenroto.android.feature.ev.ui.flow;

import toothpick.Factory;
import toothpick.Scope;

public final class DigitalIdFlow__Factory implements Factory<DigitalIdFlow> {
  @Override public DigitalIdFlow createInstance(Scope scope) {
    return new DigitalIdFlow();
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
