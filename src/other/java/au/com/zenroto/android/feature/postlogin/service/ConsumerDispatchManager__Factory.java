/*
 * Creates a ConsumerDispatchManager with its no-argument constructor and hands it to
 * ConsumerDispatchManager__MemberInjector, which supplies its six manager fields. Dependencies
 * come from the scope passed in, and no scope or singleton flag is set.
 */
package au.com.zenroto.android.feature.postlogin.service;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ConsumerDispatchManager__Factory implements Factory<ConsumerDispatchManager> {
    private MemberInjector<ConsumerDispatchManager> memberInjector = new ConsumerDispatchManager__MemberInjector();

    @Override
    public ConsumerDispatchManager createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        ConsumerDispatchManager consumerDispatchManager = new ConsumerDispatchManager();
        // Until this injection returns, every injected manager field of the new object is unset,
        // so none of them may be used from the constructor.
        this.memberInjector.inject(consumerDispatchManager, targetScope);
        return consumerDispatchManager;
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

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }
}
