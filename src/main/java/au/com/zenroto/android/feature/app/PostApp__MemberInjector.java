/*
 * Sets six fields of an already built PostApp from the given scope, each looked up by type; the
 * factory calls it just after construction.
 */
package au.com.zenroto.android.feature.app;

import au.com.zenroto.android.feature.analytics.data.IAnalyticsManager;
import au.com.zenroto.android.feature.base.env.data.sharedprefs.ApiPrefs;
import au.com.zenroto.android.feature.logging.data.ILogger;
import au.com.zenroto.android.feature.push.data.PushNotificationManager;
import au.com.zenroto.android.feature.track.data.ConsignmentOperationManager;

import kotlinx.coroutines.CoroutineDispatcher;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PostApp__MemberInjector implements MemberInjector<PostApp> {
    @Override
    public void inject(PostApp target, Scope scope) {
        target.logger = scope.getInstance(ILogger.class);
        target.consignmentOperationManager = scope.getInstance(ConsignmentOperationManager.class);
        target.pushNotificationManager = scope.getInstance(PushNotificationManager.class);
        target.apiPrefs = scope.getInstance(ApiPrefs.class);
        // The dispatcher is requested under the name default, so only a CoroutineDispatcher bound
        // with that exact name matches.
        target.defaultDispatcher = scope.getInstance(CoroutineDispatcher.class, "default");
        // The field is requested through the IAnalyticsManager interface, so whatever the scope
        // binds to that interface is injected.
        target.analyticsManager = scope.getInstance(IAnalyticsManager.class);
    }
}
