/*
 * Injects three fields of an AttemptedDeliveryViewModel from the scope it receives.
 */
package au.com.zenroto.android.feature.track.view.details;

import android.app.Application;

import au.com.zenroto.android.feature.base.helper.format.DateUtil;
import au.com.zenroto.android.feature.locations.service.LocationSearchManager;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class AttemptedDeliveryViewModel__MemberInjector implements MemberInjector<AttemptedDeliveryViewModel> {
  @Override
  public void inject(AttemptedDeliveryViewModel target, Scope registry) {
    target.locationSearchManager = registry.getInstance(LocationSearchManager.class);
    // The context field is filled by looking up Application, so it gets whatever is bound to that
    // class, not a general Context binding.
    target.context = registry.getInstance(Application.class);
    target.dateUtil = registry.getInstance(DateUtil.class);
  }
}
