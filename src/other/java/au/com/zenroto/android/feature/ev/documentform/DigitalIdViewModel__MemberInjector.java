/*
 * Fills DigitalIdViewModel's fields from a Toothpick scope. No superclass injector is called, so
 * only the fields listed here are set: the EV manager, four live-data holders, the digital ID
 * response helper and the local app config manager.
 */
package au.com.zenroto.android.feature.ev.documentform;

import au.com.zenroto.android.feature.appconfig.service.ILocalAppConfigManager;
import au.com.zenroto.android.feature.base.activity.livedata.EventLiveData;
import au.com.zenroto.android.feature.base.activity.livedata.StateLiveData;
import au.com.zenroto.android.feature.ev.service.DigitalIdResponseHelper;
import au.com.zenroto.android.feature.ev.service.EVManager;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DigitalIdViewModel__MemberInjector implements MemberInjector<DigitalIdViewModel> {
  @Override
  public void inject(final DigitalIdViewModel target, Scope scope) {
    target.evManager = scope.getInstance(EVManager.class);
    // Each live-data field is requested by its raw class alone. Whether the three StateLiveData
    // fields get separate objects depends on how the scope binds that class.
    target.verifyResultLiveData = scope.getInstance(StateLiveData.class);
    target.cardNumberRequiredLiveData = scope.getInstance(StateLiveData.class);
    // This field is the only one that asks for EventLiveData; the other three live-data fields ask
    // for StateLiveData.
    target.tooltipDialogLiveData = scope.getInstance(EventLiveData.class);
    target.licenceTooltipLiveData = scope.getInstance(StateLiveData.class);
    target.digitalIdResponseHelper = scope.getInstance(DigitalIdResponseHelper.class);
    target.appConfigManager = scope.getInstance(ILocalAppConfigManager.class);
  }
}
