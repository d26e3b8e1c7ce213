/*
 * Builds an EducationActivity for the Toothpick injector by calling its no-argument constructor
 * and then filling its fields through EducationActivity__MemberInjector, using the caller's scope
 * unchanged.
 */
package au.com.zenroto.android.feature.education.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class EducationActivity__Factory implements Factory<EducationActivity> {

  private MemberInjector<EducationActivity> memberInjector = new EducationActivity__MemberInjector();

  @Override
  public EducationActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    EducationActivity education = new EducationActivity();
    memberInjector.inject(education, targetScope);
    return education;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All annotation flags report false, so no singleton or scope binding applies to this type.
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
