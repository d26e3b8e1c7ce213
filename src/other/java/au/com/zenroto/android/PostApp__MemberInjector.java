/*
 * Fills a PostApp's fields from a Toothpick scope by looking up each field's type and writing the
 * result straight into the field. This has to run after the PostApp is constructed and before it
 * uses any of these fields; the factory in this package calls it right after construction.
 */
package au.com.zenroto.android;

import au.com.zenroto.android.feature.analytics.service.IAnalyticsManager;
import au.com.zenroto.android.feature.base.env.sharedprefs.ApiPrefs;
import au.com.zenroto.android.feature.logging.service.ILogger;
import au.com.zenroto.android.feature.push.service.PushNotificationManager;
import au.com.zenroto.android.feature.track.service.ConsignmentOperationManager;

import kotlinx.coroutines.CoroutineDispatcher;

import toothpick.MemberInjector;
import toothpick.Scope;

// Injects the member variables of au.com.zenroto.android.PostApp
@SuppressWarnings("StringOperationCanBeSimplified")
public final class PostApp__MemberInjector implements MemberInjector<PostApp> {
  @Override public void inject(PostApp target, Scope scope) {
    target.logger = scope.getInstance(ILogger.class);
    target.consignmentOperationManager = scope.getInstance(ConsignmentOperationManager.class);
    target.pushNotificationManager = scope.getInstance(PushNotificationManager.class);
    target.apiPrefs = scope.getInstance(ApiPrefs.class);
    // Only the dispatcher is looked up by the name "default" as well as by type, so a
    // CoroutineDispatcher bound unnamed or under another name does not satisfy it.
    target.defaultDispatcher = scope.getInstance(CoroutineDispatcher.class, "default");
    target.analyticsManager = scope.getInstance(IAnalyticsManager.class);
  }
}
