/*
 * Fills the injectable fields of a VelveRixViewModel from a Toothpick scope, one lookup per field,
 * so the view model can be constructed elsewhere and then handed its collaborators in a single
 * inject call.
 */
package au.com.zenroto.android.feature.atl.ui;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class VelveRixViewModel__MemberInjector implements MemberInjector<VelveRixViewModel> {
  @Override public void inject(VelveRixViewModel target, Scope scope) {
    // Fields are assigned one after another in this order, so if a lookup fails, the fields above
    // it have already been set.
    target.context = scope.getInstance(android.app.Application.class);
    target.authorityToLeaveManager = scope.getInstance(au.com.zenroto.android.feature.atl.data.AuthorityToLeaveManager.class);
    target.appPreferences = scope.getInstance(au.com.zenroto.android.feature.base.data.sharedprefs.AppPreferences.class);
    target.deliveryPreferencesManager = scope.getInstance(au.com.zenroto.android.feature.deliverypreferences.data.DeliveryPreferencesManager.class);
    target.errorResolver = scope.getInstance(au.com.zenroto.android.feature.base.ui.compose.errorhandling.ErrorToStateResolver.class);
    target.trackManager = scope.getInstance(au.com.zenroto.android.feature.track.data.ITrackManager.class);
    target.atlAnalyticsManager = scope.getInstance(au.com.zenroto.android.feature.atl.ui.VelveRixAnalyticsTracker.class);
    target.appConfigManager = scope.getInstance(au.com.zenroto.android.feature.appconfig.data.ILocalAppConfigManager.class);
    // The dispatcher is looked up under the name "io", so only a binding registered with that
    // exact name matches, not an unnamed CoroutineDispatcher binding.
    target.ioDispatcher = scope.getInstance(kotlinx.coroutines.CoroutineDispatcher.class, "io");
  }
}
