/*
 * Creates the Logger with its no-argument constructor and has Logger__MemberInjector populate it
 * from the root scope.
 */
package au.com.zenroto.android.feature.logging.service;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class Logger__Factory implements Factory<Logger> {
  private MemberInjector<Logger> memberInjector = new Logger__MemberInjector();

  /**
   * The root scope ties the logger and its injected field to application-level bindings.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override
  public Logger createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    Logger logger = new Logger();
    memberInjector.inject(logger, targetScope);
    return logger;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  /**
   * Singleton plus scope flags mean one Logger is shared across the root scope.
   */
  @Override
  public boolean hasSingletonAnnotation() {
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
  public boolean hasScopeAnnotation() {
    return true;
  }
}
