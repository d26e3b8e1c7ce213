/*
 * Creates the AnalyticsManager in the root scope. The constructor receives the Application, and
 * the member injector then fills its other fields from that same root scope. hasScopeAnnotation
 * and hasSingletonAnnotation both return true, which marks the instance as a singleton.
 */
package au.com.zenroto.android.feature.analytics.data;

import android.app.Application;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AnalyticsManager__Factory implements Factory<AnalyticsManager> {
    private MemberInjector<AnalyticsManager> memberInjector = new AnalyticsManager__MemberInjector();

    @Override
    public AnalyticsManager createInstance(Scope scope) {
        scope = getTargetScope(scope);
        AnalyticsManager analyticsManager = new AnalyticsManager(scope.getInstance(Application.class));
        // Field injection runs after construction, so the constructor cannot rely on the injected
        // fields. They are all set before the instance is returned.
        memberInjector.inject(analyticsManager, scope);
        return analyticsManager;
    }

    @Override
    public Scope getTargetScope(Scope scope) {
        // Resolving from the root scope means dependencies come from the application-wide scope
        // even when a child scope makes the request.
        return scope.getRootScope();
    }

    @Override
    public boolean hasReleasableAnnotation() {
        return false;
    }

    @Override
    public boolean hasScopeAnnotation() {
        return true;
    }

    @Override
    public boolean hasSingletonAnnotation() {
        return true;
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
