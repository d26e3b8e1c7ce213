/*
 * Sets the context and appConfigManager fields of a GeoFenceWearNotification from the root scope
 * chosen by its factory, after construction, so neither is usable inside the constructor.
 */
package au.com.zenroto.android.feature.smartnotification.notification;

import android.content.Context;

import au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class GeoFenceWearNotification__MemberInjector implements MemberInjector<GeoFenceWearNotification> {
  @Override public void inject(GeoFenceWearNotification target, Scope scope) {
    target.context = scope.getInstance(Context.class);
    target.appConfigManager = scope.getInstance(ILocalAppConfigManager.class);
  }
}
