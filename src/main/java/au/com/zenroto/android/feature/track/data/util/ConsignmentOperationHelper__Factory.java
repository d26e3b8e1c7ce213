/*
 * Toothpick factory that builds a ConsignmentOperationHelper. It looks up a Context, an
 * APCredentialStore and an IAnalyticsManager in the root scope and passes them to the constructor.
 * The flags mark the type as scoped and singleton, not releasable, and without provides
 * annotations.
 */
package au.com.zenroto.android.feature.track.data.util;

import android.content.Context;

import au.com.zenroto.android.feature.analytics.data.IAnalyticsManager;
import au.com.zenroto.android.feature.base.data.APCredentialStore;

import toothpick.Factory;
import toothpick.Scope;

public final class ConsignmentOperationHelper__Factory implements Factory<ConsignmentOperationHelper> {
	@Override
	public ConsignmentOperationHelper createInstance(Scope scope) {
		Scope targetScope = getTargetScope(scope);
		Context context = targetScope.getInstance(Context.class);
		APCredentialStore aPCredentialStore = targetScope.getInstance(APCredentialStore.class);
		IAnalyticsManager iAnalyticsManager = targetScope.getInstance(IAnalyticsManager.class);
		return new ConsignmentOperationHelper(context, aPCredentialStore, iAnalyticsManager);
	}

	@Override
	public Scope getTargetScope(Scope scope) {
		// The lookups run in the root scope whatever scope is passed in, so bindings made only in
		// a child scope are not used here.
		return scope.getRootScope();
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
}
