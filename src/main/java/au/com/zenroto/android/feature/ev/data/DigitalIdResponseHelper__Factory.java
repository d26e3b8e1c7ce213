/*
 * Creates DigitalIdResponseHelper instances for Toothpick. The no-argument constructor runs first,
 * then DigitalIdResponseHelper__MemberInjector sets the helper's Context from the scope passed in,
 * which getTargetScope returns unchanged.
 */
package au.com.zenroto.android.feature.ev.data;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DigitalIdResponseHelper__Factory implements Factory<DigitalIdResponseHelper> {

  private MemberInjector<DigitalIdResponseHelper> memberInjector = new DigitalIdResponseHelper__MemberInjector();

  @Override
  public DigitalIdResponseHelper createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    DigitalIdResponseHelper digitalIdResponseHelper = new DigitalIdResponseHelper();
    memberInjector.inject(digitalIdResponseHelper, targetScope);
    return digitalIdResponseHelper;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Every annotation flag is false, so the helper is not cached as a singleton, and each injection
   * into EVManager can receive a new instance.
   */
  @Override
  public boolean hasReleasableAnnotation() {
    return false;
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
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
