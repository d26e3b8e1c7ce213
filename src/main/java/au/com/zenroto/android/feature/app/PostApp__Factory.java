/*
 * Builds a PostApp with its no-argument constructor, then fills its fields through
 * PostApp__MemberInjector using the caller's scope, which getTargetScope returns unchanged. All
 * five flags are false, so nothing here marks the result as scoped, singleton or releasable.
 */
package au.com.zenroto.android.feature.app;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class PostApp__Factory implements Factory<PostApp> {
    private MemberInjector<PostApp> memberInjector = new PostApp__MemberInjector();

    @Override
    public PostApp createInstance(Scope scope) {
        scope = getTargetScope(scope);
        PostApp postApp = new PostApp();
        // Injection runs after construction, so PostApp's constructor runs before any injected
        // field is set.
        memberInjector.inject(postApp, scope);
        return postApp;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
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
    public boolean hasSingletonAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesSingletonAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesReleasableAnnotation() {
        return false;
    }
}
