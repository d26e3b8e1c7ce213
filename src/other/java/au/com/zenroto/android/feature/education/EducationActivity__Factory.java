/*
 * Creates EducationActivity instances for Toothpick with a plain constructor call followed by
 * member injection in the caller's own scope. Every flag is false, so no instance is cached and
 * each request builds a new activity.
 */
package au.com.zenroto.android.feature.education;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class EducationActivity__Factory implements Factory<EducationActivity> {
  private MemberInjector<EducationActivity> memberInjector = new EducationActivity__MemberInjector();

  @Override
  public EducationActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    EducationActivity activity = new EducationActivity();
    memberInjector.inject(activity, targetScope);
    return activity;
  }

  @Override
  public Scope getTargetScope(Scope currentScope) {
    // Unlike the root-scoped managers, this returns the current scope, so injection can see
    // bindings of the child scope the activity is created in.
    return currentScope;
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
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
