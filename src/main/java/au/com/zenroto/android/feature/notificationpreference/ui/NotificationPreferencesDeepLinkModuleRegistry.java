/*
 * Holds this module's deep link routes for DeepLinkDispatch. The bucket bytes and info strings go
 * unchanged to BaseRegistry, which does the matching.
 */
package au.com.zenroto.android.feature.notificationpreference.ui;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class NotificationPreferencesDeepLinkModuleRegistry extends BaseRegistry {
  public NotificationPreferencesDeepLinkModuleRegistry(byte[] buckets, String[] infos) {
    super(buckets, infos);
  }
}
