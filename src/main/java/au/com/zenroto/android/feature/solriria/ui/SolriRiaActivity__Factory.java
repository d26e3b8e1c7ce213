/*
 * Creates the activity through its no-argument constructor, then fills its fields from the
 * requesting scope with a member injector. No scope or singleton flag is set, so every request
 * yields a fresh activity.
 */
package au.com.zenroto.android.feature.solriria.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class SolriRiaActivity__Factory implements Factory<SolriRiaActivity> {

  private MemberInjector<SolriRiaActivity> memberInjector;

  public SolriRiaActivity__Factory() {
    // One injector instance is built with the factory and reused for every activity it creates.
    this.memberInjector = new SolriRiaActivity__MemberInjector();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public SolriRiaActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SolriRiaActivity solriRiaActivity = new SolriRiaActivity();
    // Injection runs after construction, so the injected fields are still unset inside the
    // constructor.
    memberInjector.inject(solriRiaActivity, targetScope);
    return solriRiaActivity;
  }

  @Override
  public boolean hasReleasableAnnotation() {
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

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
