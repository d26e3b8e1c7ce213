/*
 * Creates the one SolriRiaRepository from a PostAPI and an Auth0CredentialStore; the singleton and
 * scope flags are true, so the built instance is cached in the scope returned by getTargetScope.
 */
package au.com.zenroto.android.feature.solriria.data;

import au.com.zenroto.android.feature.auth0.data.Auth0CredentialStore;
import au.com.zenroto.android.feature.base.net.service.PostAPI;

import toothpick.Factory;
import toothpick.Scope;

public final class SolriRiaRepository__Factory implements Factory<SolriRiaRepository> {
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
        // A root-scope singleton: created once and shared by SolriRia and every
        // CaptureMobileUiContainer.
        return scope.getRootScope();
    }

    @Override // toothpick.Factory
    public SolriRiaRepository createInstance(Scope scope) {
        // Dependencies are resolved from the root scope, not the requester's, so PostAPI and
        // Auth0CredentialStore must be reachable from the root; bindings that exist only in a
        // child scope are not visible here.
        Scope targetScope = getTargetScope(scope);
        return new SolriRiaRepository(targetScope.getInstance(PostAPI.class), targetScope.getInstance(Auth0CredentialStore.class));
    }
}
