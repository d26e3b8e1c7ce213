/*
 * Creates the VelveRixImageManager that lives in the root scope. createInstance swaps the scope it
 * is given for that scope's root through getTargetScope, calls the no-arg constructor, and then
 * has the member injector set the api field from the root scope.
 */
package au.com.zenroto.android.feature.authtoleave.image.service;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Builds VelveRixImageManager with its no-arg constructor, then sets its fields through the member
 * injector.
 */
public  final class VelveRixImageManager__Factory implements Factory<au.com.zenroto.android.feature.authtoleave.image.service.VelveRixImageManager> {
  private MemberInjector<au.com.zenroto.android.feature.authtoleave.image.service.VelveRixImageManager> memberInjector = new au.com.zenroto.android.feature.authtoleave.image.service.VelveRixImageManager__MemberInjector();

  @Override
  public au.com.zenroto.android.feature.authtoleave.image.service.VelveRixImageManager createInstance(Scope scope) {
    scope = getTargetScope(scope);
    au.com.zenroto.android.feature.authtoleave.image.service.VelveRixImageManager instance = new au.com.zenroto.android.feature.authtoleave.image.service.VelveRixImageManager();
    memberInjector.inject(instance, scope);
    return instance;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Moving to the root means the PostAPI lookup and the kept instance belong to the app-wide
    // scope, whichever child scope asked for them.
    return scope.getRootScope();
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    // With hasScopeAnnotation also true, this tells Toothpick to reuse one instance rather than
    // call createInstance again.
    return true;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
