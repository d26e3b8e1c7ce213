/*
 * Creates ConsignmentOperationManager through its six-argument constructor rather than by field
 * injection, so no member injector is involved. createInstance switches to the root scope,
 * resolves each dependency there in the constructor's parameter order, and passes them in. Because
 * the flags report a scope and a singleton annotation, Toothpick keeps the one instance in the
 * root scope and reuses it for later requests.
 */
package au.com.zenroto.android.feature.track.data;

import toothpick.Factory;
import toothpick.Scope;

public final class ConsignmentOperationManager__Factory implements Factory<au.com.zenroto.android.feature.track.data.ConsignmentOperationManager> {

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returning the root scope means dependencies resolve from root bindings even when the request
    // comes from a child scope.
    return scope.getRootScope();
  }

  @Override
  public au.com.zenroto.android.feature.track.data.ConsignmentOperationManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Each lookup may build and inject its own dependency in turn, and a lookup that throws stops
    // creation before the constructor runs.
    android.content.Context context = targetScope.getInstance(android.content.Context.class);
    au.com.zenroto.android.feature.authentication.data.ISessionManager sessionManager = targetScope.getInstance(au.com.zenroto.android.feature.authentication.data.ISessionManager.class);
    au.com.zenroto.android.feature.base.data.APCredentialStore apCredentialStore = targetScope.getInstance(au.com.zenroto.android.feature.base.data.APCredentialStore.class);
    au.com.zenroto.android.feature.appconfig.data.ILocalAppConfigManager appConfigManager = targetScope.getInstance(au.com.zenroto.android.feature.appconfig.data.ILocalAppConfigManager.class);
    au.com.zenroto.android.feature.analytics.data.IAnalyticsManager analyticsManager = targetScope.getInstance(au.com.zenroto.android.feature.analytics.data.IAnalyticsManager.class);
    au.com.zenroto.android.feature.track.data.util.ConsignmentOperationHelper consignmentOperationHelper = targetScope.getInstance(au.com.zenroto.android.feature.track.data.util.ConsignmentOperationHelper.class);
    return new au.com.zenroto.android.feature.track.data.ConsignmentOperationManager(context, sessionManager, apCredentialStore, appConfigManager, analyticsManager, consignmentOperationHelper);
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
    return true;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
  }
}
