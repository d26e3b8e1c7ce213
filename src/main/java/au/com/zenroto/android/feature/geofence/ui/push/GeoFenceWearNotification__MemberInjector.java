/*
 * Sets a GeoFenceWearNotification's Context and local app config manager fields from the given
 * scope; its factory calls this right after construction, passing the root scope.
 */
package au.com.zenroto.android.feature.geofence.ui.push;

import android.content.Context;

import au.com.zenroto.android.feature.appconfig.data.ILocalAppConfigManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class GeoFenceWearNotification__MemberInjector implements MemberInjector<GeoFenceWearNotification> {
    @Override
    public void inject(GeoFenceWearNotification target, Scope scope) {
        target.context = scope.getInstance(Context.class);
        target.appConfigManager = scope.getInstance(ILocalAppConfigManager.class);
    }
}
