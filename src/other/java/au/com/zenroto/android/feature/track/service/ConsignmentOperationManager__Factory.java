/*
 * Builds a ConsignmentOperationManager by constructor injection: it moves to the root scope, asks
 * that scope for six dependencies and passes them to the constructor in a fixed order. The scope
 * and singleton flags report true, and no member injector runs after construction, so every
 * dependency arrives through the constructor.
 */
package au.com.zenroto.android.feature.track.service;

import android.content.Context;

import au.com.zenroto.android.feature.analytics.service.IAnalyticsManager;
import au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager;
import au.com.zenroto.android.feature.authentication.service.ISessionManager;
import au.com.zenroto.android.feature.base.APCredentialStore;
import au.com.zenroto.android.feature.track.util.ConsignmentOperationHelper;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Defines how to inject the dependencies of {@code au.com.zenroto.android.feature.track.service.ConsignmentOperationManager}.
 */
public final class ConsignmentOperationManager__Factory implements Factory<ConsignmentOperationManager> {
  /**
   * Resolving from the root scope means the dependencies below come from the root even when a
   * child scope asks.
   */
  @Override public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override public ConsignmentOperationManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // All dependencies are resolved before construction, so if any lookup throws, no manager is
    // created.
    Context context = targetScope.getInstance(android.content.Context.class);
    ISessionManager sessionManager = targetScope.getInstance(au.com.zenroto.android.feature.authentication.service.ISessionManager.class);
    APCredentialStore APCredentialStore = targetScope.getInstance(au.com.zenroto.android.feature.base.APCredentialStore.class);
    ILocalAppConfigManager localAppConfigManager = targetScope.getInstance(au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager.class);
    IAnalyticsManager iAnalyticsManager = targetScope.getInstance(au.com.zenroto.android.feature.analytics.service.IAnalyticsManager.class);
    ConsignmentOperationHelper consignmentOperationHelper = targetScope.getInstance(au.com.zenroto.android.feature.track.util.ConsignmentOperationHelper.class);
    // Argument order must match the constructor's parameters: context, session manager, credential
    // store, app config manager, analytics manager, then helper.
    ConsignmentOperationManager consignmentOperationManager = new ConsignmentOperationManager(context, sessionManager, APCredentialStore, localAppConfigManager, iAnalyticsManager, consignmentOperationHelper);
    return consignmentOperationManager;
  }

  /**
   * Only the class-level scope and singleton flags are true; the provides and releasable flags
   * stay false.
   */
  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return true;
  }

  @Override public boolean hasSingletonAnnotation() {
    return true;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }
}
