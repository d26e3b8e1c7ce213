/*
 * Creates a SolriRiaActivity with its no-argument constructor and then hands it to
 * SolriRiaActivity__MemberInjector, which fills its injected fields from the same scope. No
 * instance is cached, since every flag is false.
 */
package au.com.zenroto.android.feature.solriria;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SolriRiaActivity__Factory implements Factory<SolriRiaActivity> {
  /**
   * Stateless, so one injector instance serves every createInstance call.
   */
  private MemberInjector<SolriRiaActivity> memberInjector = new SolriRiaActivity__MemberInjector();

  @Override
  public SolriRiaActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SolriRiaActivity solriRiaActivity = new SolriRiaActivity();
    // Fields are set only after the constructor returns, so the constructor must not read them.
    memberInjector.inject(solriRiaActivity, targetScope);
    return solriRiaActivity;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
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
