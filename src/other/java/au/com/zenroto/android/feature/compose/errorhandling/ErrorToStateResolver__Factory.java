/*
 * Builds an ErrorToStateResolver from a logger, the app-config manager and a
 * CSSOAuthErrorToStateResolver, all fetched from the requesting scope. The last of these is itself
 * built on request by CSSOAuthErrorToStateResolver__Factory unless a scope binds it some other
 * way. All flags are false, so nothing is cached here.
 */
package au.com.zenroto.android.feature.compose.errorhandling;

import au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager;
import au.com.zenroto.android.feature.logging.service.ILogger;

import toothpick.Factory;
import toothpick.Scope;

public final class ErrorToStateResolver__Factory implements Factory<ErrorToStateResolver> {
  @Override
  public ErrorToStateResolver createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ILogger logger = targetScope.getInstance(ILogger.class);
    ILocalAppConfigManager localAppConfigManager = targetScope.getInstance(ILocalAppConfigManager.class);
    // With no overriding binding, each new ErrorToStateResolver gets its own fresh CSSOAuth
    // resolver.
    CSSOAuthErrorToStateResolver cssoAuthErrorToStateResolver = targetScope.getInstance(CSSOAuthErrorToStateResolver.class);
    return new ErrorToStateResolver(logger, localAppConfigManager, cssoAuthErrorToStateResolver);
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
