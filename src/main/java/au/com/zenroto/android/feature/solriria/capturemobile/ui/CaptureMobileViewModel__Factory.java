/*
 * Creates a CaptureMobileViewModel with its no-argument constructor, then hands it to the member
 * injector to fill its fields from the requesting scope; with every flag false, each request
 * yields a new view model.
 */
package au.com.zenroto.android.feature.solriria.capturemobile.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CaptureMobileViewModel__Factory implements Factory<CaptureMobileViewModel> {
    /**
     * One injector instance is built with the factory and reused for every view model this factory
     * creates.
     */
    private MemberInjector<CaptureMobileViewModel> memberInjector = new CaptureMobileViewModel__MemberInjector();

    @Override // toothpick.Factory
    public CaptureMobileViewModel createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        CaptureMobileViewModel captureMobileViewModel = new CaptureMobileViewModel();
        // Injection runs after construction, so the injected fields are still null inside the
        // constructor.
        this.memberInjector.inject(captureMobileViewModel, targetScope);
        return captureMobileViewModel;
    }

    @Override // toothpick.Factory
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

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
}
