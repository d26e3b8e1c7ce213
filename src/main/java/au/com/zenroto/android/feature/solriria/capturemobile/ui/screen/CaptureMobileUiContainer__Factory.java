/*
 * Creates a CaptureMobileUiContainer on each request, resolving all six constructor arguments
 * against the scope Toothpick passes in, which getTargetScope hands back unchanged.
 */
package au.com.zenroto.android.feature.solriria.capturemobile.ui.screen;

import au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorToStateResolver;
import au.com.zenroto.android.feature.solriria.capturemobile.ui.CaptureMobileAnalyticsTracker;
import au.com.zenroto.android.feature.solriria.data.SolriRia;
import au.com.zenroto.android.feature.solriria.data.SolriRiaFlowManager;
import au.com.zenroto.android.feature.solriria.data.SolriRiaRepository;

import kotlinx.coroutines.CoroutineScope;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Unscoped, so each view model gets its own container. The repository, flow manager and
 * SolriRia it receives are root-scope singletons shared with other screens.
 */
public final class CaptureMobileUiContainer__Factory implements Factory<CaptureMobileUiContainer> {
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

    /**
     * Resolving SolriRia or the repository here may first construct them in the root scope, along
     * with their own dependencies.
     */
    @Override // toothpick.Factory
    public CaptureMobileUiContainer createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        // Argument order must match the constructor: named ViewModelCoroutineScope, analytics
        // tracker, repository, flow manager, error resolver, SolriRia. The tracker factory is also
        // unscoped, so each container gets a fresh tracker; the coroutine scope must be bound
        // under that exact name in this scope or a parent.
        return new CaptureMobileUiContainer(targetScope.getInstance(CoroutineScope.class, "ViewModelCoroutineScope"), targetScope.getInstance(CaptureMobileAnalyticsTracker.class), targetScope.getInstance(SolriRiaRepository.class), targetScope.getInstance(SolriRiaFlowManager.class), targetScope.getInstance(ErrorToStateResolver.class), targetScope.getInstance(SolriRia.class));
    }

    @Override // toothpick.Factory
    public Scope getTargetScope(Scope scope) {
        return scope;
    }
}
