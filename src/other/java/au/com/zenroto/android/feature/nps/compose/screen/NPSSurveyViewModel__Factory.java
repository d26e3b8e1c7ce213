/*
 * Creates NPSSurveyViewModel for Toothpick by constructing it and injecting its fields from the
 * scope it was requested in. Every annotation flag returns false, so the view model is neither
 * scoped nor a singleton, and each request yields a new instance.
 */
package au.com.zenroto.android.feature.nps.compose.screen;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class NPSSurveyViewModel__Factory implements Factory<NPSSurveyViewModel> {
  private MemberInjector<NPSSurveyViewModel> memberInjector = new NPSSurveyViewModel__MemberInjector();

  @Override
  public NPSSurveyViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    NPSSurveyViewModel npsSurveyViewModel = new NPSSurveyViewModel();
    memberInjector.inject(npsSurveyViewModel, targetScope);
    return npsSurveyViewModel;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Unlike the root-scoped managers, dependencies resolve from the caller's own scope.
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
