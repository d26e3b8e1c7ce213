/*
 * Creates ConsumerDispatchManager through its no-argument constructor, then hands the new object
 * to the member injector, which sets all of its manager fields from the same scope. With every
 * annotation flag false, Toothpick keeps no shared instance of this class and ties it to no
 * particular scope.
 */
package au.com.zenroto.android.feature.postlogin.data;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

// Factory for ConsumerDispatchManager
public final class ConsumerDispatchManager__Factory implements Factory<ConsumerDispatchManager> {
    private MemberInjector<ConsumerDispatchManager> memberInjector = new ConsumerDispatchManager__MemberInjector();

    @Override
    public ConsumerDispatchManager createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        ConsumerDispatchManager consumerDispatchManager = new ConsumerDispatchManager();
        // Until this call returns, every dependency field of the new manager is still unset.
        memberInjector.inject(consumerDispatchManager, targetScope);
        return consumerDispatchManager;
    }

    @Override
    public boolean hasReleasableAnnotation() {
        return false;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return false;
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
    public boolean hasSingletonAnnotation() {
        return false;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

}
