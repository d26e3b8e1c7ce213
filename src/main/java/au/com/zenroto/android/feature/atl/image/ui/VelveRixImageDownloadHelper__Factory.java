/*
 * Builds VelveRixImageDownloadHelper from a Context and an APPermissionHelper, both taken from the
 * caller's scope. No scope, singleton or releasable flag is set, so every request gets a new
 * helper.
 */
package au.com.zenroto.android.feature.atl.image.ui;

import android.content.Context;

import au.com.zenroto.android.feature.base.ui.activity.helper.APPermissionHelper;

import toothpick.Factory;
import toothpick.Scope;

public final class VelveRixImageDownloadHelper__Factory implements Factory<VelveRixImageDownloadHelper> {
  @Override
  public VelveRixImageDownloadHelper createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Java evaluates arguments left to right, so the Context is resolved before the permission
    // helper.
    return new VelveRixImageDownloadHelper(targetScope.getInstance(Context.class), targetScope.getInstance(APPermissionHelper.class));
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
