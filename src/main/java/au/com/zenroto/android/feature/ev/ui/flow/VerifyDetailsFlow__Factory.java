/*
 * Builds a VerifyDetailsFlow through its constructor, passing in the String found in the
 * requesting scope. No scope, singleton or releasable flags are set.
 */
package au.com.zenroto.android.feature.ev.ui.flow;

import toothpick.Factory;
import toothpick.Scope;

public final class VerifyDetailsFlow__Factory implements Factory<VerifyDetailsFlow> {
  @Override public VerifyDetailsFlow createInstance(Scope scope) {
    // The lookup uses the bare String type with no name, so it takes whichever unnamed String
    // binding the scope chain holds.
    String verifyJourneyRequest = getTargetScope(scope).getInstance(String.class);
    return new VerifyDetailsFlow(verifyJourneyRequest);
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
