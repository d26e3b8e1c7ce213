/*
 * Builds CollectionImageHelper by constructor injection, so no member injector is involved. It
 * resolves a Context and an APPermissionHelper from the caller's scope and passes them to the
 * two-argument constructor. Every flag is false, so a new helper is built on each request.
 */
package au.com.zenroto.android.feature.collectiondelegation.service;

import toothpick.Factory;
import toothpick.Scope;

public final class CollectionImageHelper__Factory implements Factory<au.com.zenroto.android.feature.collectiondelegation.service.CollectionImageHelper> {

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  @SuppressWarnings("unchecked")
  public au.com.zenroto.android.feature.collectiondelegation.service.CollectionImageHelper createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The scope must hold a Context binding. Both dependencies must resolve before the constructor
    // runs, so a missing binding stops creation before any helper exists.
    android.content.Context context = targetScope.getInstance(android.content.Context.class);
    au.com.zenroto.android.feature.base.activity.helper.APPermissionHelper apPermissionHelper = targetScope.getInstance(au.com.zenroto.android.feature.base.activity.helper.APPermissionHelper.class);
    return new au.com.zenroto.android.feature.collectiondelegation.service.CollectionImageHelper(context, apPermissionHelper);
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
