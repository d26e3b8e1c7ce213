/*
 * Hands the supplied registry list to the deep link library's base delegate, which does the
 * matching and dispatch.
 */
package au.com.zenroto.android.feature.app.ui.deeplink;

import com.airbnb.deeplinkdispatch.BaseDeepLinkDelegate;

import java.util.List;

public final class DeepLinkDelegate extends BaseDeepLinkDelegate {

  public DeepLinkDelegate(List registry) {
    super(registry);
  }

}
