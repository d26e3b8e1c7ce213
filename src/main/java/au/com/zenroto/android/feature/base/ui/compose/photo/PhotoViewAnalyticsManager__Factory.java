/*
 * Assembles a PhotoViewAnalyticsManager from an IAnalyticsManager and an ErrorAnalyticsTracker,
 * both resolved in the requesting scope and passed in constructor order. No caching flag is set,
 * so each call yields a new manager.
 */
package au.com.zenroto.android.feature.base.ui.compose.photo;

import au.com.zenroto.android.feature.analytics.data.IAnalyticsManager;
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorAnalyticsTracker;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({"rawtypes", "unchecked", "checkstyle:all"})
public final class PhotoViewAnalyticsManager__Factory implements Factory<PhotoViewAnalyticsManager> {
  @Override
  public PhotoViewAnalyticsManager createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    IAnalyticsManager analyticsManager = (IAnalyticsManager) targetScope.getInstance(IAnalyticsManager.class);
    // Unless the scope binds ErrorAnalyticsTracker some other way, this lookup goes through
    // ErrorAnalyticsTracker__Factory, which also needs a Context from the same scope, so a missing
    // Context fails here as well.
    ErrorAnalyticsTracker errorAnalyticsTracker = (ErrorAnalyticsTracker) targetScope.getInstance(ErrorAnalyticsTracker.class);
    return new PhotoViewAnalyticsManager(analyticsManager, errorAnalyticsTracker);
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
