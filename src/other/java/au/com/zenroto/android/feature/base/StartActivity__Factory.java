/*
 * Makes StartActivity objects for Toothpick in the scope it is given. The member injector is
 * created once in the constructor and reused, and each createInstance call builds a new activity
 * and injects into it. All flag methods return false, so no instance is cached in any scope.
 */
package au.com.zenroto.android.feature.base;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public  final class StartActivity__Factory implements Factory<StartActivity> {
  /** The component in charge of scoping this class */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  private MemberInjector<StartActivity> memberInjector;

  public StartActivity__Factory() {
    // Creating the injector here means every createInstance on this factory shares one injector
    // object.
    memberInjector = new au.com.zenroto.android.feature.base.StartActivity__MemberInjector();
  }

  @Override
  public StartActivity createInstance(Scope scope) {
    scope = getTargetScope(scope);
//    Instance is not bound to scope, calling constructor and performing injections.
    au.com.zenroto.android.feature.base.StartActivity instance = new au.com.zenroto.android.feature.base.StartActivity();
    memberInjector.inject(instance, scope);
    return instance;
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
  public boolean hasProvidesReleasableAnnotation() {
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
