/*
 * Builds a ConsignmentOperationHelper for Toothpick by constructor injection, taking its context,
 * credential store and analytics manager from the root scope. Because getTargetScope returns the
 * root scope and both the scope and singleton flags are true, Toothpick keeps one helper there and
 * shares it with every scope beneath it.
 */
package au.com.zenroto.android.feature.track.util;

import android.content.Context;

import au.com.zenroto.android.feature.analytics.service.IAnalyticsManager;
import au.com.zenroto.android.feature.base.APCredentialStore;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class ConsignmentOperationHelper__Factory implements Factory<ConsignmentOperationHelper> {
  @Override
  public Scope getTargetScope(Scope registry) {
    return registry.getRootScope();
  }

  @Override
  public ConsignmentOperationHelper createInstance(Scope registry) {
    // Dependencies are looked up in the root scope, not in the scope that asked. Bindings made
    // only in a child scope therefore never reach the helper.
    Scope scope = getTargetScope(registry);
    Context context = scope.getInstance(Context.class);
    APCredentialStore credentialStore = scope.getInstance(APCredentialStore.class);
    IAnalyticsManager analyticsManager = scope.getInstance(IAnalyticsManager.class);
    return new ConsignmentOperationHelper(context, credentialStore, analyticsManager);
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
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
  public boolean hasSingletonAnnotation() {
    return true;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
