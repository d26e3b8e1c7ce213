/*
 * Assembles a CustomerNameUiContainer from six dependencies resolved in the caller's scope: the
 * repository, the flow manager, the customer name tracker, the named view-model coroutine scope,
 * the error-to-state resolver and SolriRia. The container is returned straight from the
 * constructor with no further setup.
 */
package au.com.zenroto.android.feature.solriria.name.screen;

import au.com.zenroto.android.feature.compose.errorhandling.ErrorToStateResolver;
import au.com.zenroto.android.feature.solriria.SolriRia;
import au.com.zenroto.android.feature.solriria.data.SolriRiaFlowManager;
import au.com.zenroto.android.feature.solriria.data.SolriRiaRepository;
import au.com.zenroto.android.feature.solriria.name.CustomerNameAnalyticsTracker;

import kotlinx.coroutines.CoroutineScope;

import toothpick.Factory;
import toothpick.Scope;

public final class CustomerNameUiContainer__Factory implements Factory<CustomerNameUiContainer> {
  @Override
  public CustomerNameUiContainer createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Unlike the mobile-verified container, this one also needs SolriRiaRepository bound in
    // the scope.
    SolriRiaRepository solriRiaRepository = targetScope.getInstance(SolriRiaRepository.class);
    SolriRiaFlowManager solriRiaFlowManager = targetScope.getInstance(SolriRiaFlowManager.class);
    // If the scope builds this tracker through CustomerNameAnalyticsTracker__Factory, then
    // ErrorAnalyticsTracker, IAnalyticsManager and Context must also be resolvable here.
    CustomerNameAnalyticsTracker customerNameAnalyticsTracker = targetScope.getInstance(CustomerNameAnalyticsTracker.class);
    // Only the binding named "ViewModelCoroutineScope" matches, the same name the top app bar
    // container requests, so both containers draw on that one named binding.
    CoroutineScope coroutineScope = targetScope.getInstance(CoroutineScope.class, "ViewModelCoroutineScope");
    ErrorToStateResolver errorToStateResolver = targetScope.getInstance(ErrorToStateResolver.class);
    SolriRia solriRia = targetScope.getInstance(SolriRia.class);
    // The arguments follow the constructor's parameter order, with the repository first and the
    // coroutine scope fourth.
    return new CustomerNameUiContainer(solriRiaRepository, solriRiaFlowManager, customerNameAnalyticsTracker, coroutineScope, errorToStateResolver, solriRia);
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
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
