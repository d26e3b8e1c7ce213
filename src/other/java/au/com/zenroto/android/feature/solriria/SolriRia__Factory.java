/*
 * Builds the single shared SolriRia from its repository, terms manager, flow manager and
 * authentication repository. Because the target scope is the root scope, every request from any
 * child scope resolves to the root. The scope and singleton flags make Toothpick keep the first
 * instance built there, so UI containers and trackers built in different scopes all hold one
 * object.
 */
package au.com.zenroto.android.feature.solriria;

import au.com.zenroto.android.feature.auth0.AuthenticationRepository;
import au.com.zenroto.android.feature.solriria.data.SolriRiaFlowManager;
import au.com.zenroto.android.feature.solriria.data.SolriRiaRepository;
import au.com.zenroto.android.feature.solriria.termsofuse.data.TermsAndConditionsManager;

import toothpick.Factory;
import toothpick.Scope;

public final class SolriRia__Factory implements Factory<SolriRia> {
  @Override
  public Scope getTargetScope(Scope scope) {
    // All four dependencies are looked up from the root, so a binding that exists only in a child
    // scope is never seen here. For example, a request made from a screen's scope still builds
    // SolriRia with root-level bindings.
    return scope.getRootScope();
  }

  @Override
  public SolriRia createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SolriRiaRepository solriRiaRepository = targetScope.getInstance(SolriRiaRepository.class);
    TermsAndConditionsManager termsAndConditionsManager = targetScope.getInstance(TermsAndConditionsManager.class);
    SolriRiaFlowManager solriRiaFlowManager = targetScope.getInstance(SolriRiaFlowManager.class);
    AuthenticationRepository authenticationRepository = targetScope.getInstance(AuthenticationRepository.class);
    return new SolriRia(solriRiaRepository, termsAndConditionsManager, solriRiaFlowManager, authenticationRepository);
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
    // The scope this annotation ties SolriRia to is the root returned above.
    return true;
  }

  /**
   * This flag and the scope flag together keep one SolriRia instance in the root, shared with
   * every scope below it.
   */
  @Override
  public boolean hasSingletonAnnotation() {
    return true;
  }
}
