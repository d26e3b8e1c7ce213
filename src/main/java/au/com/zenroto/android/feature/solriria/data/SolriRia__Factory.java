/*
 * Creates the single SolriRia instance, cached in the root scope because the singleton and scope
 * flags are true and getTargetScope returns the root.
 */
package au.com.zenroto.android.feature.solriria.data;

import au.com.zenroto.android.feature.auth0.data.AuthenticationRepository;
import au.com.zenroto.android.feature.solriria.termsofuse.data.TermsAndConditionsManager;

import toothpick.Factory;
import toothpick.Scope;

public final class SolriRia__Factory implements Factory<SolriRia> {
    @Override // toothpick.Factory
    public boolean hasProvidesSingletonAnnotation() {
        return false;
    }

    @Override // toothpick.Factory
    public boolean hasReleasableAnnotation() {
        return false;
    }

    @Override // toothpick.Factory
    public boolean hasProvidesReleasableAnnotation() {
        return false;
    }

    @Override // toothpick.Factory
    public boolean hasSingletonAnnotation() {
        return true;
    }

    @Override // toothpick.Factory
    public boolean hasScopeAnnotation() {
        return true;
    }

    @Override // toothpick.Factory
    public Scope getTargetScope(Scope scope) {
        return scope.getRootScope();
    }

    @Override // toothpick.Factory
    public SolriRia createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        // All four arguments resolve from the root scope, so child-scope bindings are invisible;
        // requesting the repository and flow manager here reuses their root singletons or creates
        // them first, and argument order must match the constructor.
        return new SolriRia(targetScope.getInstance(SolriRiaRepository.class), targetScope.getInstance(TermsAndConditionsManager.class), targetScope.getInstance(SolriRiaFlowManager.class), targetScope.getInstance(AuthenticationRepository.class));
    }
}
