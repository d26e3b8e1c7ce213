/*
 * Creates VerifyDetailsActivity objects through Toothpick by calling the no-argument constructor
 * and then running VerifyDetailsActivity__MemberInjector, which sets the base activity's fields
 * and the dispatch manager. It uses the scope passed in, and every has…Annotation method returns
 * false, so each request yields a new instance.
 */
package au.com.zenroto.android.feature.ev.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class VerifyDetailsActivity__Factory implements Factory<VerifyDetailsActivity> {
  private MemberInjector<VerifyDetailsActivity> memberInjector = new VerifyDetailsActivity__MemberInjector();

  @Override
  public VerifyDetailsActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    VerifyDetailsActivity verifyDetailsActivity = new VerifyDetailsActivity();
    memberInjector.inject(verifyDetailsActivity, targetScope);
    return verifyDetailsActivity;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
