/*
 * Creates a CaptureMobileViewModel with its no-argument constructor and then has
 * CaptureMobileViewModel__MemberInjector assign its fields from the same scope. Every flag is
 * false, so each call builds and injects a new view model.
 */
package au.com.zenroto.android.feature.solriria.capturemobile;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CaptureMobileViewModel__Factory implements Factory<CaptureMobileViewModel> {
  private MemberInjector<CaptureMobileViewModel> memberInjector = new CaptureMobileViewModel__MemberInjector();

  @Override
  public CaptureMobileViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CaptureMobileViewModel captureMobileViewModel = new CaptureMobileViewModel();
    // Injection runs after construction, so the injected fields are still null while the
    // constructor runs.
    memberInjector.inject(captureMobileViewModel, targetScope);
    return captureMobileViewModel;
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
