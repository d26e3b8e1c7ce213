/*
 * Creates DispatchActivity objects for a toothpick Scope by constructing one and passing it to
 * DispatchActivity__MemberInjector. That injector fills the base and activity-level fields from
 * the same scope, which getTargetScope returns unchanged.
 */
package au.com.zenroto.android.feature.postlogin;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class DispatchActivity__Factory implements Factory<DispatchActivity> {

  private MemberInjector<DispatchActivity> memberInjector;

  public DispatchActivity__Factory() {
    memberInjector = new DispatchActivity__MemberInjector();
  }

  @Override
  public DispatchActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    DispatchActivity target = new DispatchActivity();
    memberInjector.inject(target, targetScope);
    return target;
  }

  /**
   * All five annotation flags are false, so no singleton caching or release behaviour is requested
   * for the activity.
   */
  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

}
