/*
 * Builds a VerifyEmailUiContainer from the caller's scope. It resolves a view-model coroutine
 * scope, the session manager, the verify-email repository and its analytics tracker, and an
 * error-to-state resolver. The repository comes through the root-scoped singleton factory, so all
 * containers share one repository. The tracker's factory sets no caching flags, so each container
 * gets its own tracker.
 */
package au.com.zenroto.android.feature.solriria.verifyemail.screen;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("rawtypes")
public final class VerifyEmailUiContainer__Factory implements Factory<au.com.zenroto.android.feature.solriria.verifyemail.screen.VerifyEmailUiContainer> {

  @Override
  public au.com.zenroto.android.feature.solriria.verifyemail.screen.VerifyEmailUiContainer createInstance(Scope scope) {
    // targetScope is the caller's own scope, so every lookup starts there before moving to parent
    // scopes.
    Scope targetScope = getTargetScope(scope);
    // Only a CoroutineScope bound with the name "ViewModelCoroutineScope" matches this lookup; an
    // unnamed binding is ignored.
    kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) targetScope.getInstance(kotlinx.coroutines.CoroutineScope.class, "ViewModelCoroutineScope");
    au.com.zenroto.android.feature.authentication.service.ISessionManager sessionManager = (au.com.zenroto.android.feature.authentication.service.ISessionManager) targetScope.getInstance(au.com.zenroto.android.feature.authentication.service.ISessionManager.class);
    au.com.zenroto.android.feature.solriria.verifyemail.VerifyEmailRepository verifyEmailRepository = (au.com.zenroto.android.feature.solriria.verifyemail.VerifyEmailRepository) targetScope.getInstance(au.com.zenroto.android.feature.solriria.verifyemail.VerifyEmailRepository.class);
    au.com.zenroto.android.feature.solriria.verifyemail.VerifyEmailAnalyticsTracker verifyEmailAnalyticsTracker = (au.com.zenroto.android.feature.solriria.verifyemail.VerifyEmailAnalyticsTracker) targetScope.getInstance(au.com.zenroto.android.feature.solriria.verifyemail.VerifyEmailAnalyticsTracker.class);
    au.com.zenroto.android.feature.compose.errorhandling.ErrorToStateResolver errorToStateResolver = (au.com.zenroto.android.feature.compose.errorhandling.ErrorToStateResolver) targetScope.getInstance(au.com.zenroto.android.feature.compose.errorhandling.ErrorToStateResolver.class);
    return new au.com.zenroto.android.feature.solriria.verifyemail.screen.VerifyEmailUiContainer(coroutineScope, sessionManager, verifyEmailRepository, verifyEmailAnalyticsTracker, errorToStateResolver);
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  /**
   * No flag is set, so the container is not cached and each ViewModel injection receives a new
   * one.
   */
  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
