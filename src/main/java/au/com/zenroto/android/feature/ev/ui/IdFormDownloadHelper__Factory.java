/*
 * Builds an IdFormDownloadHelper for Toothpick by constructor injection. EVManager, Context and
 * APPermissionHelper are fetched from the scope in that order and passed to the constructor, with
 * no member-injection step afterward. The scope is used as given, and all annotation queries
 * return false, so each call makes a new helper.
 */
package au.com.zenroto.android.feature.ev.ui;

import android.content.Context;

import au.com.zenroto.android.feature.base.ui.activity.helper.APPermissionHelper;
import au.com.zenroto.android.feature.ev.data.EVManager;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class IdFormDownloadHelper__Factory implements Factory<IdFormDownloadHelper> {
  @Override
  public IdFormDownloadHelper createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    EVManager eVManager = (EVManager) targetScope.getInstance(EVManager.class);
    // The helper keeps whichever Context the scope binds to Context.class, for as long as the
    // helper itself is kept.
    Context context = (Context) targetScope.getInstance(Context.class);
    APPermissionHelper appPermissionHelper = (APPermissionHelper) targetScope.getInstance(APPermissionHelper.class);
    IdFormDownloadHelper idFormDownloadHelper = new IdFormDownloadHelper(eVManager, context, appPermissionHelper);
    return idFormDownloadHelper;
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
