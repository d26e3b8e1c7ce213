/*
 * Looks up a Context and an APPermissionHelper in the scope it is given and passes both to the
 * VelveRixImageHelper constructor, so the helper itself never touches the scope. createInstance
 * first sends the scope through getTargetScope, which returns it unchanged, so both lookups use
 * the caller's scope and not the root. Each flag method answers false.
 */
package au.com.zenroto.android.feature.authtoleave.image.service;

import android.content.Context;

import au.com.zenroto.android.feature.base.activity.helper.APPermissionHelper;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds VelveRixImageHelper through its constructor. The class is unscoped, so each request
 * returns a new instance.
 */
public  final class VelveRixImageHelper__Factory implements Factory<au.com.zenroto.android.feature.authtoleave.image.service.VelveRixImageHelper> {

  @Override
  public au.com.zenroto.android.feature.authtoleave.image.service.VelveRixImageHelper createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // Both lookups finish before the constructor runs, so a lookup that fails leaves no half-built
    // helper behind.
    Context context = (Context) scope.getInstance(Context.class);
    APPermissionHelper aPPermissionHelper = (APPermissionHelper) scope.getInstance(APPermissionHelper.class);
    // The argument order must match the VelveRixImageHelper constructor.
    return new au.com.zenroto.android.feature.authtoleave.image.service.VelveRixImageHelper(context, aPPermissionHelper);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
