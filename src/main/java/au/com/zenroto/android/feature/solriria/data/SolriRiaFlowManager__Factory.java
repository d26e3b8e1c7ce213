/*
 * Supplies the single SolriRiaFlowManager: the singleton and scope flags are true and
 * getTargetScope returns the root scope, so Toothpick keeps the first instance there and hands it
 * to every later request from any child scope.
 */
package au.com.zenroto.android.feature.solriria.data;

import toothpick.Factory;
import toothpick.Scope;

public final class SolriRiaFlowManager__Factory implements Factory<SolriRiaFlowManager> {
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
    public SolriRiaFlowManager createInstance(Scope scope) {
        // The constructor takes no arguments, so the scope parameter goes unused.
        return new SolriRiaFlowManager();
    }
}
