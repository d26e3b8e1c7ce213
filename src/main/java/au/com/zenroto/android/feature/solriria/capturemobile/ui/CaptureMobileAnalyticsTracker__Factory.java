package au.com.zenroto.android.feature.solriria.capturemobile.ui;

import android.content.Context;

import au.com.zenroto.android.feature.analytics.data.IAnalyticsManager;
import au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorAnalyticsTracker;
import au.com.zenroto.android.feature.solriria.data.SolriRia;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Every flag is false, so each injection gets a new tracker, built in whichever scope asks for it.
 */
public final class CaptureMobileAnalyticsTracker__Factory implements Factory<CaptureMobileAnalyticsTracker> {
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
    public CaptureMobileAnalyticsTracker createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        // The argument order must match the constructor: error tracker, analytics manager,
        // SolriRia, Context. Context must be bound in the requesting scope or one of its
        // parents.
        return new CaptureMobileAnalyticsTracker(targetScope.getInstance(ErrorAnalyticsTracker.class), targetScope.getInstance(IAnalyticsManager.class), targetScope.getInstance(SolriRia.class), targetScope.getInstance(Context.class));
    }

    @Override // toothpick.Factory
    public Scope getTargetScope(Scope scope) {
        return scope;
    }
}
