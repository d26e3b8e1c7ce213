/*
 * Assembles the verify-email UI container for Toothpick from the requesting scope, combining a
 * named coroutine scope, session access, the verify-email repository, its analytics tracker and an
 * error-state resolver. With every flag false, each request builds a new container, while the
 * root-scoped repository it receives stays shared.
 */
package au.com.zenroto.android.feature.solriria.verifyemail.ui.screen;

import au.com.zenroto.android.feature.authentication.data.ISessionManager;
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorToStateResolver;
import au.com.zenroto.android.feature.solriria.verifyemail.data.VerifyEmailRepository;
import au.com.zenroto.android.feature.solriria.verifyemail.ui.VerifyEmailAnalyticsTracker;

import kotlinx.coroutines.CoroutineScope;

import toothpick.Factory;
import toothpick.Scope;

public final class VerifyEmailUiContainer__Factory implements Factory<VerifyEmailUiContainer> {

  @Override
  public Scope getTargetScope(Scope scope) {
    // Resolving from the requesting scope lets this container reach bindings installed in that
    // scope or its parents. A root-scoped lookup would miss any binding that exists only in a
    // child scope.
    return scope;
  }

  @Override
  public VerifyEmailUiContainer createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Only a binding registered under the name "ViewModelCoroutineScope" matches; an unnamed
    // CoroutineScope binding is not used.
    CoroutineScope coroutineScope = targetScope.getInstance(CoroutineScope.class, "ViewModelCoroutineScope");
    ISessionManager iSessionManager = targetScope.getInstance(ISessionManager.class);
    VerifyEmailRepository verifyEmailRepository = targetScope.getInstance(VerifyEmailRepository.class);
    VerifyEmailAnalyticsTracker verifyEmailAnalyticsTracker = targetScope.getInstance(VerifyEmailAnalyticsTracker.class);
    ErrorToStateResolver errorToStateResolver = targetScope.getInstance(ErrorToStateResolver.class);
    return new VerifyEmailUiContainer(coroutineScope, iSessionManager, verifyEmailRepository, verifyEmailAnalyticsTracker, errorToStateResolver);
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
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
