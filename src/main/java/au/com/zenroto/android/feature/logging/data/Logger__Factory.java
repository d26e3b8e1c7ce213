/*
 * Tells Toothpick how to build the Logger: construct it with no arguments, then run
 * Logger__MemberInjector against the root scope to set its SDK builder field.
 */
package au.com.zenroto.android.feature.logging.data;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class Logger__Factory implements Factory<au.com.zenroto.android.feature.logging.data.Logger> {
  private MemberInjector<au.com.zenroto.android.feature.logging.data.Logger> memberInjector = new au.com.zenroto.android.feature.logging.data.Logger__MemberInjector();

  public au.com.zenroto.android.feature.logging.data.Logger createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    au.com.zenroto.android.feature.logging.data.Logger logger = new au.com.zenroto.android.feature.logging.data.Logger();
    memberInjector.inject(logger, targetScope);
    return logger;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returning the root scope means the logger and its dependency are resolved there, even when a
    // child scope asks for them.
    return scope.getRootScope();
  }

  @Override
  public boolean hasSingletonAnnotation() {
    // Together with the scope flag, this makes Toothpick cache a single Logger instead of
    // constructing one per lookup.
    return true;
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }
}
