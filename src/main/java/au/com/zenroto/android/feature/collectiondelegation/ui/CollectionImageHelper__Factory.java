package au.com.zenroto.android.feature.collectiondelegation.ui;

import android.content.Context;

import au.com.zenroto.android.feature.base.ui.activity.helper.APPermissionHelper;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds CollectionImageHelper through its constructor, pulling a Context and a permission helper
 * from the given scope. No member injector is involved, so those two constructor arguments are all
 * this factory supplies. All flag methods answer false, leaving the helper unscoped and not a
 * singleton.
 */
public final class CollectionImageHelper__Factory implements Factory<CollectionImageHelper> {

  @Override
  public CollectionImageHelper createInstance(Scope scope) {
    scope = getTargetScope(scope);
    Context context = scope.getInstance(Context.class);
    APPermissionHelper permissionHelper = scope.getInstance(APPermissionHelper.class);
    // Arguments follow the constructor's order: context first, then the permission helper.
    return new CollectionImageHelper(context, permissionHelper);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
