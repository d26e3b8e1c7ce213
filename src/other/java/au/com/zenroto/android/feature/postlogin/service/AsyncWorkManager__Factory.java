/*
 * Produces an AsyncWorkManager in two steps. The constructor receives the ISessionManager from the
 * requesting scope, then AsyncWorkManager__MemberInjector sets the two work scheduler fields from
 * that same scope. Every annotation flag returns false and the target scope is the caller's own.
 */
package au.com.zenroto.android.feature.postlogin.service;

import au.com.zenroto.android.feature.authentication.service.ISessionManager;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AsyncWorkManager__Factory implements Factory<AsyncWorkManager> {
    private MemberInjector<AsyncWorkManager> memberInjector = new AsyncWorkManager__MemberInjector();

    @Override
    public AsyncWorkManager createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        // The session manager is a constructor argument while the schedulers arrive only after
        // construction, so constructor code can use the first but not the others.
        AsyncWorkManager asyncWorkManager = new AsyncWorkManager(targetScope.getInstance(ISessionManager.class));
        this.memberInjector.inject(asyncWorkManager, targetScope);
        return asyncWorkManager;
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
