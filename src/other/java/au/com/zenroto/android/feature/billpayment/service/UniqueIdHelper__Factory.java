/*
 * Toothpick factory that builds UniqueIdHelper by fetching a Context from the root scope and
 * passing it to the constructor. No member injection follows.
 */
package au.com.zenroto.android.feature.billpayment.service;

import android.content.Context;

import toothpick.Factory;
import toothpick.Scope;

public final class UniqueIdHelper__Factory implements Factory<UniqueIdHelper> {

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override
  public UniqueIdHelper createInstance(Scope scope) {
    // The Context always comes from the root scope, whichever scope made the request.
    Context context = getTargetScope(scope).getInstance(Context.class);
    return new UniqueIdHelper(context);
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
    // Reported as scoped and a singleton, so one helper is kept per target scope.
    return true;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
  }
}
