/*
 * Thin delegate that passes its untyped list unchanged to BaseDeepLinkDelegate for deep link
 * dispatch.
 */
package au.com.zenroto.android.feature.base.deeplink;

import com.airbnb.deeplinkdispatch.BaseDeepLinkDelegate;

import java.util.List;

public final class DeepLinkDelegate extends BaseDeepLinkDelegate {
  public DeepLinkDelegate(List activityDelegates) {
    super(activityDelegates);
  }
}
