/*
 * Builds a SolriRiaBootstrapUiContainer from three dependencies looked up in the scope Toothpick
 * passes in, which getTargetScope returns unchanged, so createInstance resolves everything
 * relative to the requester.
 */
package au.com.zenroto.android.feature.solriria.bootstrap.ui.screen;

import au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorToStateResolver;
import au.com.zenroto.android.feature.solriria.data.SolriRia;

import kotlinx.coroutines.CoroutineScope;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Every flag is false, so each request builds a new container in the requesting scope. Only
 * SolriRia is a shared root-scope singleton.
 */
public final class SolriRiaBootstrapUiContainer__Factory implements Factory<SolriRiaBootstrapUiContainer> {
    @Override // toothpick.Factory
    public boolean hasProvidesReleasableAnnotation() {
        return false;
    }

    @Override // toothpick.Factory
    public boolean hasProvidesSingletonAnnotation() {
        return false;
    }

    @Override // toothpick.Factory
    public boolean hasReleasableAnnotation() {
        return false;
    }

    @Override // toothpick.Factory
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override // toothpick.Factory
    public boolean hasSingletonAnnotation() {
        return false;
    }

    @Override // toothpick.Factory
    public SolriRiaBootstrapUiContainer createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        // The coroutine scope is looked up by the name ViewModelCoroutineScope, so an unnamed
        // CoroutineScope binding does not satisfy it; the lookup covers the requesting scope and
        // its parents, and argument order must match the constructor.
        return new SolriRiaBootstrapUiContainer(targetScope.getInstance(CoroutineScope.class, "ViewModelCoroutineScope"), targetScope.getInstance(SolriRia.class), targetScope.getInstance(ErrorToStateResolver.class));
    }

    @Override // toothpick.Factory
    public Scope getTargetScope(Scope scope) {
        return scope;
    }
}
