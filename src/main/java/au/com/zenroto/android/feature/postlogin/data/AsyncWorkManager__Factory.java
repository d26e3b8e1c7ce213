/*
 * Builds AsyncWorkManager instances for a Toothpick scope. The session manager is resolved from
 * the scope and passed to the constructor, then the member injector fills the remaining fields
 * from the same scope. Every annotation flag reports false, so Toothpick treats the class as
 * unscoped, not a singleton and not releasable.
 */
package au.com.zenroto.android.feature.postlogin.data;

import au.com.zenroto.android.feature.authentication.data.ISessionManager;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

// Factory for AsyncWorkManager
public final class AsyncWorkManager__Factory implements Factory<AsyncWorkManager> {
    private MemberInjector<AsyncWorkManager> memberInjector = new AsyncWorkManager__MemberInjector();

    @Override
    public AsyncWorkManager createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        ISessionManager iSessionManager = targetScope.getInstance(ISessionManager.class);
        AsyncWorkManager asyncWorkManager = new AsyncWorkManager(iSessionManager);
        // Field injection runs only after the constructor returns, so the scheduler fields are
        // still unset while the constructor runs.
        memberInjector.inject(asyncWorkManager, targetScope);
        return asyncWorkManager;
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
