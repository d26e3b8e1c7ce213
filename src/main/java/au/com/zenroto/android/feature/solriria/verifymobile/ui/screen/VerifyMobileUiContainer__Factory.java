/*
 * Builds a VerifyMobileUiContainer by constructor injection from nine dependencies taken from the
 * requesting scope. They include the coroutine scope named "ViewModelCoroutineScope", the SolriRia
 * repository, flow manager and SolriRia itself, the analytics tracker, MobileVerifier, the
 * error-to-state resolver and Logger. Every flag is false and getTargetScope keeps the caller's
 * scope, so each request builds a new container. Through their unscoped factories, it also gets a
 * new VerifyMobileAnalyticsTracker and a new MobileVerifier. VerifyMobileViewModel__MemberInjector
 * requests this type, so the scope it injects from must reach a binding for the named
 * CoroutineScope.
 */
package au.com.zenroto.android.feature.solriria.verifymobile.ui.screen;

import android.content.Context;

import au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorToStateResolver;
import au.com.zenroto.android.feature.solriria.data.SolriRia;
import au.com.zenroto.android.feature.solriria.data.SolriRiaFlowManager;
import au.com.zenroto.android.feature.solriria.data.SolriRiaRepository;
import au.com.zenroto.android.feature.solriria.verifymobile.VerifyMobileAnalyticsTracker;
import au.com.zenroto.android.feature.solriria.verifymobile.data.MobileVerifier;
import au.com.zenroto.android.feature.logging.data.Logger;

import kotlinx.coroutines.CoroutineScope;

import toothpick.Factory;
import toothpick.Scope;

public final class VerifyMobileUiContainer__Factory implements Factory<VerifyMobileUiContainer> {
  @Override
  public VerifyMobileUiContainer createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The name has to match the binding exactly. An unnamed CoroutineScope binding is a different
    // key and would not satisfy this lookup.
    CoroutineScope coroutineScope = targetScope.getInstance(CoroutineScope.class, "ViewModelCoroutineScope");
    SolriRiaRepository solriRiaRepository = targetScope.getInstance(SolriRiaRepository.class);
    VerifyMobileAnalyticsTracker verifyMobileAnalyticsTracker = targetScope.getInstance(VerifyMobileAnalyticsTracker.class);
    Context context = targetScope.getInstance(Context.class);
    MobileVerifier mobileVerifier = targetScope.getInstance(MobileVerifier.class);
    ErrorToStateResolver errorToStateResolver = targetScope.getInstance(ErrorToStateResolver.class);
    SolriRiaFlowManager solriRiaFlowManager = targetScope.getInstance(SolriRiaFlowManager.class);
    SolriRia solriRia = targetScope.getInstance(SolriRia.class);
    Logger logger = targetScope.getInstance(Logger.class);
    // Arguments are passed in the constructor's parameter order, so reordering the lookups above
    // is harmless but changing this argument list is not.
    return new VerifyMobileUiContainer(coroutineScope, solriRiaRepository, verifyMobileAnalyticsTracker, context, mobileVerifier, errorToStateResolver, solriRiaFlowManager, solriRia, logger);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
