/*
 * Creates an ErrorToStateResolver whose only dependency, an ILogger, is looked up in the
 * requesting scope. The factory holds no state and caches nothing, so each createInstance call
 * returns a fresh resolver.
 */
package au.com.zenroto.android.feature.base.ui.compose.errorhandling;

import au.com.zenroto.android.feature.logging.data.ILogger;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({"rawtypes", "unchecked", "checkstyle:all"})
public final class ErrorToStateResolver__Factory implements Factory<ErrorToStateResolver> {
  @Override
  public ErrorToStateResolver createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Because the logger is resolved through the caller's scope, a child scope can supply its own
    // ILogger binding.
    ILogger logger = (ILogger) targetScope.getInstance(ILogger.class);
    return new ErrorToStateResolver(logger);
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
