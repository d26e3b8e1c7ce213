/*
 * Creates InformationActivity objects for Toothpick. It first constructs the activity, then runs
 * InformationActivity__MemberInjector on it. All annotation flags are false and getTargetScope
 * returns its argument unchanged, so injection resolves in the caller's scope.
 */
package au.com.zenroto.android.feature.info;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class InformationActivity__Factory implements Factory<InformationActivity> {

  private MemberInjector<InformationActivity> memberInjector =
      new InformationActivity__MemberInjector();

  
  @Override  @SuppressWarnings("unchecked")
  public InformationActivity createInstance(Scope scope) {
    // Injection must follow construction because the activity's dependencies are field-injected
    // rather than passed to the constructor.
    Scope targetScope = getTargetScope(scope);
    InformationActivity informationActivity = new InformationActivity();
    memberInjector.inject(informationActivity, targetScope);
    return informationActivity;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
