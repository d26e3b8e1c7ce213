/*
 * Builds a CSSOAuthErrorToStateResolver for the Toothpick injection library by fetching the
 * app-config manager, the system wrapper and the credential store from the scope and passing them
 * to the constructor. The target scope is the requesting scope itself, and every annotation flag
 * is false, so this factory caches nothing and each createInstance call returns a new resolver.
 */
package au.com.zenroto.android.feature.compose.errorhandling;

import au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager;
import au.com.zenroto.android.feature.base.APCredentialStore;
import au.com.zenroto.android.feature.base.helper.system.SystemWrapper;

import toothpick.Factory;
import toothpick.Scope;

public final class CSSOAuthErrorToStateResolver__Factory implements Factory<CSSOAuthErrorToStateResolver> {
  @Override
  public CSSOAuthErrorToStateResolver createInstance(Scope scope) {
    // Dependencies are looked up from the caller's scope and, by Toothpick's rules, its parent
    // scopes.
    Scope targetScope = getTargetScope(scope);
    ILocalAppConfigManager localAppConfigManager = targetScope.getInstance(ILocalAppConfigManager.class);
    SystemWrapper systemWrapper = targetScope.getInstance(SystemWrapper.class);
    APCredentialStore apCredentialStore = targetScope.getInstance(APCredentialStore.class);
    // The arguments must stay in the constructor's parameter order.
    return new CSSOAuthErrorToStateResolver(localAppConfigManager, systemWrapper, apCredentialStore);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
